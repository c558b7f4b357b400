/*
 * Click handler with the same behaviour as DismissFocusListener: it focuses the nameField of
 * Main_Reg2, then dismisses its dialog.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;

import sytaria.Main_Reg2;

public final class EditClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Main_Reg2 reg;

    public EditClickListener(Main_Reg2 main_Reg2, Dialog dialog) {
        this.reg = main_Reg2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.reg.nameField.requestFocus();
        this.dialog.dismiss();
    }
}
