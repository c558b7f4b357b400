/*
 * Click listener that dismisses the dialog it was given.
 */
package app.listeners;

public final class TempDateDialogCloser implements android.view.View.OnClickListener
    {
        public final android.app.Dialog dialog;

        public TempDateDialogCloser(android.app.Dialog dg) {
            this.dialog = dg;
        }

        @Override
        public final void onClick(android.view.View v) {
            android.app.Dialog dg = this.dialog;
            dg.dismiss();
        }
    }
