/*
 * Calls Main_open.refresh each time the attached dialog is dismissed, by any means, so the screen
 * updates after the dialog closes.
 */
package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class MainOpenDismissHandler implements android.content.DialogInterface.OnDismissListener {
        public final Main_open activity;

        public MainOpenDismissHandler(Main_open activity) {
            this.activity = activity;
        }

        @Override
        public final void onDismiss(android.content.DialogInterface dialog) {
            this.activity.refresh();
        }
    }
