package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.listeners.AppUtils;
import app.listeners.AlarmHandler;
import app.listeners.DatabaseCopyThread;
import app.listeners.PrefsHelper;

/**
 * The daily evening alarm (19:00). It posts tomorrow's calendar entry as a notification that opens
 * the day page (Temp_date_2, type "dn"), unless daily notifications are off ("notiD_onoff"), and
 * sets the alarm for the next day. When this app version has not yet copied the bundled calendar
 * database into place, the copy runs first and the next alarm is set after it.
 */
public class AlarmManager_eve extends BroadcastReceiver {
    public static PrefsHelper prefs = new PrefsHelper();
    public Context context;

    /** Sets the next 19:00 alarm: today's if that time is still ahead, else tomorrow's. */
    public static void scheduleAlarm(Context context) {
        AlarmManager_morn.schedule(context, AlarmManager_eve.class, 101, 19);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (prefs.getInt(context, "DB_MOVE_neww" + AppUtils.getVersionCode(context)) == 0) {
            new DatabaseCopyThread(this, new AlarmHandler(this, Looper.getMainLooper())).start();
            return;
        }
        if (prefs.getBooleanDefaultTrue(context, "notiD_onoff")) {
            AlarmManager_morn.showDay(context, AppUtils.getDateString(1));
        }
        scheduleAlarm(context);
    }
}
