/*
 * Runnable that reads the context from the handler's alarm and, when it is not null, asks
 * AlarmManager_morn to schedule the alarm again; with a null context it only logs.
 */
package app.listeners;

import android.content.Context;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlarmManager_morn;

public final class AlarmRescheduleRunnable implements Runnable {
    public final MorningAlarmHandler handler;

    public AlarmRescheduleRunnable(MorningAlarmHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        MorningAlarmHandler handler = this.handler;
        System.out.println("onPostExecute");
        Context context = handler.alarm.context;
        if (context != null) {
            AlarmManager_morn.scheduleAlarm(context);
        }
    }
}
