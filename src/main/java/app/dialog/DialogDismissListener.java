/*
 * Closes the dialog passed to the constructor whenever the view this listener is registered on
 * gets clicked.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import mileage_calculator.Fuelcost_Activity;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog _dialog;

    public DialogDismissListener(Fuelcost_Activity context, Dialog dialog) {
        _dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        _dialog.dismiss();
    }

}
