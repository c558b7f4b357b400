/*
 * Tells Main_story's adapter that its data changed; it has to be posted to the UI thread, where
 * adapters must be notified.
 */
package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story;

public final class StoryRefreshRunnable2 implements java.lang.Runnable {
    private final Main_story activity;
    public StoryRefreshRunnable2(Main_story activity) { this.activity = activity; }
    @Override public void run() {
        activity.adapter.notifyDataSetChanged();
    }
}
