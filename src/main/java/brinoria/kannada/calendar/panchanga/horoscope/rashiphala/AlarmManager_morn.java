package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.RemoteViews;

import java.util.Calendar;

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.DbMoveThread;
import app.listeners.MorningAlarmHandler;
import app.listeners.NotificationHelper;
import app.listeners.PrefsHelper;

/**
 * The daily morning alarm (6:00). It posts today's calendar entry as a notification that opens
 * the day page (Temp_date_2, type "dn"), unless daily notifications are off ("notiD_onoff"), and
 * sets the alarm for the next day. When this app version has not yet copied the bundled calendar
 * database into place, the copy runs first and the next alarm is set after it.
 */
public class AlarmManager_morn extends BroadcastReceiver {
    public static PrefsHelper preferences = new PrefsHelper();
    public Context context;

    /** Sets the next 6:00 alarm: today's if that time is still ahead, else tomorrow's. */
    public static void scheduleAlarm(Context context) {
        schedule(context, AlarmManager_morn.class, 100, 6);
    }

    /**
     * Sets receiver's next daily alarm at hour:00, today's if that time is still ahead, else
     * tomorrow's; requestCode keeps the morning and evening alarms apart.
     */
    public static void schedule(Context context, Class<? extends BroadcastReceiver> receiver, int requestCode, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (!calendar.after(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }
        Intent intent = new Intent(context, receiver);
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(android.app.AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (preferences.getInt(context, "DB_MOVE_neww" + AppUtils.getAppVersion(context)) == 0) {
            new DbMoveThread(this, new MorningAlarmHandler(this, Looper.getMainLooper())).start();
            return;
        }
        if (preferences.getBooleanDefaultTrue(context, "notiD_onoff")) {
            showDay(context, AppUtils.getDateString(0));
        }
        scheduleAlarm(context);
    }

    /** Posts the main_table entry of date; a date missing from the calendar posts nothing. */
    public static void showDay(Context context, String date) {
        CalendarDatabaseHelper dbHelper = new CalendarDatabaseHelper(context);
        try {
            Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
                    "select day,month,year,weekday,kannada_month,paksha from main_table where date = ?", new String[]{date});
            if (cursor.moveToFirst()) {
                String title = cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(2) + ", " + cursor.getString(3);
                String text = cursor.getString(4) + ", " + cursor.getString(5);
                RemoteViews small = new RemoteViews(context.getPackageName(), R.layout.notification_shown_st);
                small.setImageViewResource(R.id.image, R.drawable.logo);
                small.setTextViewText(R.id.title, title);
                RemoteViews big = new RemoteViews(context.getPackageName(), R.layout.notification_shown_st);
                big.setImageViewResource(R.id.image, R.drawable.logo);
                big.setTextViewText(R.id.title, title + "\n" + text);
                new NotificationHelper(context).showRemoteNotification(small, big, date, preferences.getInt(context, "sund_chk1"), Temp_date_2.class);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dbHelper.close();
        }
    }
}
