/*
 * Redraws Main_story_artical's list by notifying its adapter. It must run on the UI thread, as
 * Android view updates require.
 */
package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story_artical;

public final class StoryRefreshRunnable implements java.lang.Runnable {
        public final Main_story_artical activity;

        public StoryRefreshRunnable(Main_story_artical activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            this.activity.adapter.notifyDataSetChanged();
        }
    }
