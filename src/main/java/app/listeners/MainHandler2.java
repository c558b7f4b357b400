/*
 * Handler bound to the given looper that, on any message, posts an FcmUpdateTask to the activity's
 * UI thread.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class MainHandler2 extends Handler {
    public final Main_open activity;

    public MainHandler2(Main_open activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message contents are ignored; every message creates a new task that wraps this
        // handler.
        FcmUpdateTask task = new FcmUpdateTask(this);
        activity.runOnUiThread(task);
    }
}
