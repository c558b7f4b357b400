/*
 * Runs as the completion step of an AlarmHandler: it logs, then reschedules the alarm through
 * AlarmManager_eve using the context held by the handler's alarmManager.
 */
package app.listeners;

import android.content.Context;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlarmManager_eve;

public final class AlarmPostExecuteRunnable implements Runnable {
    public final AlarmHandler task;

    public AlarmPostExecuteRunnable(AlarmHandler task) {
    super();
    this.task = task;
  }

  @Override
  public final void run() {
    AlarmHandler task = this.task;
    System.out.println("onPostExecute");
    Context context = task.alarmManager.context;
    // A null context skips rescheduling without any message.
    if (context != null) {
      AlarmManager_eve.scheduleAlarm(context);
    }
  }
}
