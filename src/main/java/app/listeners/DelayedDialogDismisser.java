/*
 * Runnable that dismisses a given dialog when it runs. Any exception from dismiss is printed and
 * not passed on, so the thread that runs it carries on.
 */
package app.listeners;

import android.app.Dialog;

public final class DelayedDialogDismisser implements java.lang.Runnable
    {
        public final Dialog dialog;

        public DelayedDialogDismisser(Dialog dg) {
            this.dialog = dg;
        }

        @Override
        public final void run() {
            Dialog d = this.dialog;
            try {
                d.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
