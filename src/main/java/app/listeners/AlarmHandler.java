/*
 * Handler bound to a given Looper that runs an AlarmPostExecuteRunnable built around this handler
 * for every message it receives, ignoring the message contents.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlarmManager_eve;

public class AlarmHandler extends Handler {
    public final AlarmManager_eve alarmManager;

    public AlarmHandler(AlarmManager_eve alarmManager, Looper looper) {
        super(looper);
        this.alarmManager = alarmManager;
    }

    @Override  // android.os.Handler
    public void handleMessage(Message msg) {
        new AlarmPostExecuteRunnable(this).run();
    }
}
