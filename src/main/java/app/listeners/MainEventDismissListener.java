/*
 * Dismisses the dialog given at construction when the view it is attached to is clicked.
 */
package app.listeners;

public final class MainEventDismissListener implements android.view.View.OnClickListener {
        public final android.app.Dialog dialog;

        public MainEventDismissListener(android.app.Dialog d) {
            this.dialog = d;
        }

        @Override
        public final void onClick(android.view.View v) {
            android.app.Dialog d = this.dialog;
            d.dismiss();
        }
    }
