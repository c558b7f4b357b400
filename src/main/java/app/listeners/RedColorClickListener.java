/*
 * Marks the red option on color_Activity as chosen. It hides every check mark, shows the red one
 * and stores its hex code in selectedColor, where ColorSaveClickListener later saves it.
 */
package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.color_Activity;

public final class RedColorClickListener implements android.view.View.OnClickListener {
        public final color_Activity activity;

        public RedColorClickListener(color_Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(android.view.View v) {
            color_Activity c = this.activity;
            c.hideAllChecks();
            c.imgRed.setVisibility(android.view.View.VISIBLE);
            c.selectedColor = "#990100";
        }
    }
