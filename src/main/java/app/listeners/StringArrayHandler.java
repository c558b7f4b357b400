/*
 * Handler that, for every message, builds a StoryUpdateTask from itself and the shared results
 * array and runs it on the activity's UI thread. The array is therefore read only after the
 * message arrives.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1;

public class StringArrayHandler extends Handler {
    public final Main_story1 activity;
    public final String[] results;

    public StringArrayHandler(Main_story1 activity, Looper looper, String[] results) {
        super(looper);
        this.activity = activity;
        this.results = results;
    }

    @Override
    public void handleMessage(Message msg) {
        Runnable task = new StoryUpdateTask(this, results);
        activity.runOnUiThread(task);
    }
}
