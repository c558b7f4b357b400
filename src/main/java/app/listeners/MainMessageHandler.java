package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class MainMessageHandler extends Handler {
    public static final int MESSAGE_REFRESH = 0;
    public final Main_open activity;

    public MainMessageHandler(Main_open main_open, Looper looper) {
        super(looper);
        this.activity = main_open;
    }

    @Override
    public void handleMessage(Message message) {
        // Every message, whatever its what, posts the same shared NoOpRunnable to the UI
        // thread.
        this.activity.runOnUiThread(NoOpRunnable.instance);
    }
}
