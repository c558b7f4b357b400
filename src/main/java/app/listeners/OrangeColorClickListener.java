/*
 * Handles the click on the orange color choice in color_Activity. Only imgOrange is left visible
 * as the check, and the choice is saved in selectedColor.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.color_Activity;

public final class OrangeColorClickListener implements View.OnClickListener {
    public final color_Activity activity;

    public OrangeColorClickListener(color_Activity color_activity) {
        this.activity = color_activity;
    }

    @Override
    public final void onClick(View view) {
        color_Activity color_activity = this.activity;
        // Every check is cleared first so only the orange one shows.
        color_activity.hideAllChecks();
        color_activity.imgOrange.setVisibility(View.VISIBLE);
        // Stored as a #RRGGBB hex string, the same form BlueColorClickListener writes.
        color_activity.selectedColor = "#F37021";
    }
}
