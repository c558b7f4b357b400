/*
 * Long-click listener that consumes every long press, so the view's default long-press handling
 * does not run.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Web_Activity;

// Ignore long click
public final class LongClickIgnoreListener implements View.OnLongClickListener {

    // Shared stateless instance
    public static final LongClickIgnoreListener INSTANCE = new LongClickIgnoreListener();

    @Override
    public final boolean onLongClick(View v) {
        int status = Web_Activity.NONE;
        // Returning true marks the event as handled.
        return true;
    }
}
