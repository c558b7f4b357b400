/*
 * Click handler that dismisses its dialog; the clicked view is not used.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class NotiDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public NotiDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
