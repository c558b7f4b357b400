/*
 * Selects one colour option in color_Activity. hideAllChecks runs first, then imgBlue is made
 * visible and the option's hex string becomes selectedColor.
 */
package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.color_Activity;

public final class ColorSelectClickListener implements android.view.View.OnClickListener {

    public final color_Activity activity;

    public ColorSelectClickListener(color_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        color_Activity activity = this.activity;
        // This call must come before the visibility change so that the newly shown check is not
        // hidden again.
        activity.hideAllChecks();
        activity.imgBlue.setVisibility(android.view.View.VISIBLE);
        activity.selectedColor = "#0089D0";
    }
}
