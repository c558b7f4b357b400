/*
 * Forwards each click to the activity's refresh method, keeping only the Main_open reference
 * passed to its constructor.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class MainOpenRefreshClickListener implements View.OnClickListener {
    public final Main_open activity;

    public MainOpenRefreshClickListener(Main_open activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.refresh();
    }
}
