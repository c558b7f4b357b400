/*
 * Click listener that dismisses the dialog supplied at construction. It keeps no other state.
 */
package app.listeners;

public final class TempDateDialogCloserAlt implements android.view.View.OnClickListener {
        public final android.app.Dialog dialog;

        public TempDateDialogCloserAlt(android.app.Dialog dg) {
            this.dialog = dg;
        }

        @Override
        public final void onClick(android.view.View v) {
            android.app.Dialog dg = this.dialog;
            dg.dismiss();
        }
    }
