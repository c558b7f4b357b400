/*
 * Click handler for one colour choice: it clears every check mark through the activity, shows only
 * the purple one and records its hex value as the selected colour.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.color_Activity;

public final class ColorSelectListener implements View.OnClickListener {
    public final color_Activity activity;

    public ColorSelectListener(color_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        color_Activity activity = this.activity;
        activity.hideAllChecks();
        activity.imgPurple.setVisibility(View.VISIBLE);
        activity.selectedColor = "#6460AA";
    }
}
