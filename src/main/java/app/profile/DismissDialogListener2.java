/*
 * Click listener whose only visible effect is dismissing the dialog passed to its constructor when
 * the bound view is tapped.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;

import sytaria.num_reg;

public final class DismissDialogListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        int value = num_reg.zeroValue;
        dialog.dismiss();
    }
}
