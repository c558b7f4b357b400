/*
 * Click handler that makes the EMI calculation screen generate its PDF on each click. The call is
 * the same on Android M and later and on older versions.
 */
package priradex;

import android.os.Build;
import android.view.View;

import calculator.EMICalulcation;

public class EmiClickListener implements View.OnClickListener {
    public final EMICalulcation calculation;

    public EmiClickListener(EMICalulcation calculation) {
        this.calculation = calculation;
    }

    @Override
    public void onClick(View v) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
           calculation.generatePdf();
        } else {
            calculation.generatePdf();
        }
    }
}
