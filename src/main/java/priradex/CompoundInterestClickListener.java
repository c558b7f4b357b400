/*
 * Click handler that makes the CompoundInterest screen generate its PDF on each click. The call is
 * the same on Android M and later and on older versions.
 */
package priradex;

import android.os.Build;
import android.view.View;

import calculator.CompoundInterest;

public class CompoundInterestClickListener implements View.OnClickListener {
    public final CompoundInterest interest;

    public CompoundInterestClickListener(CompoundInterest interest) {
        this.interest = interest;
    }

    @Override
    public void onClick(View v) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
           interest.generatePdf();
        } else {
            interest.generatePdf();
        }
    }
}
