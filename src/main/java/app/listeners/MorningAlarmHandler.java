/*
 * Handler bound to a given Looper. On every message it builds an AlarmRescheduleRunnable for
 * itself and runs it directly on the looper's thread, and the message contents are ignored.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlarmManager_morn;

public class MorningAlarmHandler extends Handler {

    public final AlarmManager_morn alarm;

    public MorningAlarmHandler(AlarmManager_morn alarm, Looper looper) {
        super(looper);
        this.alarm = alarm;
    }

    @Override
    public void handleMessage(Message msg) {

        AlarmRescheduleRunnable alarmRescheduleRunnable = new AlarmRescheduleRunnable(this);
        alarmRescheduleRunnable.run();
    }
}
