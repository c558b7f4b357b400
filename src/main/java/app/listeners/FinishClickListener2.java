/*
 * Click handler that closes the given color_Activity by calling finish on it, whatever view was
 * clicked.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.color_Activity;

public final class FinishClickListener2 implements View.OnClickListener {
    public final color_Activity activity;

    public FinishClickListener2(color_Activity color_activity) {
        this.activity = color_activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
