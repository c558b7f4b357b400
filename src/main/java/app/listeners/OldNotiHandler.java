package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.old_noti;

public class OldNotiHandler extends Handler {

    public final old_noti activity;

    public OldNotiHandler(old_noti activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message contents are ignored; every message runs the same FooterRemoveRunnable on the
        // activity's UI thread.
        FooterRemoveRunnable task = new FooterRemoveRunnable(this);
        activity.runOnUiThread(task);
    }

}
