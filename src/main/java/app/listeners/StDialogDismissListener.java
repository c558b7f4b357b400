/*
 * Click listener that closes the dialog passed to its constructor.
 */
package app.listeners;

public final class StDialogDismissListener implements android.view.View.OnClickListener {
        public final android.app.Dialog dialog;

        public StDialogDismissListener(android.app.Dialog d) {
            this.dialog = d;
        }

        @Override
        public final void onClick(android.view.View v) {
            android.app.Dialog d = this.dialog;
            d.dismiss();
        }
    }
