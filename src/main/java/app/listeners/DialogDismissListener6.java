/*
 * Click listener that only dismisses the Dialog given to its constructor; the clicked view is
 * ignored.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener6 implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DialogDismissListener6(Dialog dialog2) {
        this.dialog = dialog2;
    }
}
