/*
 * Marks the green option on color_Activity as chosen. It hides every check mark, shows the green
 * one and stores its hex code in selectedColor, where ColorSaveClickListener later saves it.
 */
package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.color_Activity;

public final class GreenColorClickListener implements android.view.View.OnClickListener {
        public final color_Activity activity;

        public GreenColorClickListener(color_Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(android.view.View v) {
            color_Activity c = activity;
            c.hideAllChecks();
            c.imgGreen.setVisibility(android.view.View.VISIBLE);
            c.selectedColor = "#0DB14B";
        }
    }
