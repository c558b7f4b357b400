/*
 * Handler tied to the given looper that, for every message whatever its what value, runs the
 * shared WarmupRunnable instance on the activity's UI thread.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class MainHandler extends Handler {
    public final Main_open activity;

    public static final int WHAT_UPDATE = 0;

    public MainHandler(Main_open context, Looper mainLooper) {
        super(mainLooper);
        activity = context;
    }

    @Override
    public void handleMessage(Message msg) {
        Runnable task = WarmupRunnable.instance;
        activity.runOnUiThread(task);
    }
}
