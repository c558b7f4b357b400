/*
 * Dismisses the dialog captured at construction whenever the bound view is clicked, and holds no
 * other state.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissStoryDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissStoryDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
