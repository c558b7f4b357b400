/*
 * Handles the click on the navy color choice in color_Activity. It leaves imgNavy as the only
 * visible check mark and stores that choice's hex code in selectedColor.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.color_Activity;

public final class BlueColorClickListener implements View.OnClickListener {
    public final color_Activity activity;

    public BlueColorClickListener(color_Activity color_activity) {
        this.activity = color_activity;
    }

    @Override
    public final void onClick(View view) {
        color_Activity color_activity = this.activity;
        // Every check is cleared first so only imgNavy shows.
        color_activity.hideAllChecks();
        color_activity.imgNavy.setVisibility(View.VISIBLE);
        // The value is a #RRGGBB string, so clicking again just writes the same value.
        color_activity.selectedColor = "#295FAA";
    }
}
