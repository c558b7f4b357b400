/*
 * Turns every message delivered to this Handler into a RefreshRunnable run on the old_noti
 * activity's UI thread, whatever the message contents.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.old_noti;

public class UiThreadHandler extends Handler {
    public final old_noti activity;

    public UiThreadHandler(old_noti activityOldNotiRef, Looper looper) {
        // The looper decides which thread handleMessage runs on; runOnUiThread moves the refresh
        // to the UI thread either way.
        super(looper);
        this.activity = activityOldNotiRef;
    }

    @Override
    public void handleMessage(Message message) {
        RefreshRunnable runnable = new RefreshRunnable(this);
        this.activity.runOnUiThread(runnable);
    }
}
