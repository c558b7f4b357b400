/*
 * Click handler that only dismisses the dialog it was built with and holds no other state.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;

public final class MainRegDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public MainRegDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
