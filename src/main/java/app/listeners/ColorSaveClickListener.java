/*
 * Saves the colour chosen on color_Activity under the color_codee preference and closes that
 * screen.
 */
package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.color_Activity;

public final class ColorSaveClickListener implements android.view.View.OnClickListener {
        public final color_Activity activity;

        public ColorSaveClickListener(color_Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(android.view.View v) {
            color_Activity c = this.activity;
            // Saves whatever selectedColor currently holds, which the per-colour click listeners
            // set.
            c.prefs.putString2(c, "color_codee", c.selectedColor);
            c.finish();
        }
    }
