/*
 * Click listener that dismisses the one dialog it was built with. It holds no other state.
 */
package app.listeners;

public final class MainEventDismissAltListener implements android.view.View.OnClickListener {
        public final android.app.Dialog dialog;

        public MainEventDismissAltListener(android.app.Dialog d) {
            this.dialog = d;
        }

        @Override
        public final void onClick(android.view.View v) {
            android.app.Dialog d = this.dialog;
            d.dismiss();
        }
    }
