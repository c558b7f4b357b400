/*
 * Click listener bound to one dialog at construction. Each click dismisses that dialog.
 */
package app.listeners;

import android.app.Dialog;

public final class MainOpenDismissListener implements android.view.View.OnClickListener
    {
        public final Dialog dialog;

        public MainOpenDismissListener(Dialog dg) {
            this.dialog = dg;
        }

        @Override
        public final void onClick(android.view.View v) {
            Dialog dg = this.dialog;
            dg.dismiss();
        }
    }
