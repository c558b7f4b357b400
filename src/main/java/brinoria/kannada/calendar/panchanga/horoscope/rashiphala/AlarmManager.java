/*
 * Schedules note reminders with the system alarm service and reacts to the broadcasts that these
 * reminders and the note actions deliver. setAlarm arms a broadcast back to this receiver, with
 * the note id as alarm_id and the type alarm_set. onReceive branches on that type to notify,
 * snooze, complete or delete the note in the notes table. After a boot-completed broadcast it
 * instead re-arms the future reminders still at isclose='0'. A MessageRunnable helper is opened on
 * each call and closed when the branch ends.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import db.MessageRunnable;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.StrictMode;

import java.util.Calendar;

import app.listeners.AppUtils;
import app.listeners.NotificationHelper;

public class AlarmManager extends BroadcastReceiver {
    public MessageRunnable dbHelper;
    public NotificationHelper notificationHelper;

    public AlarmManager() {

    }

    /**
     * The note id is also the request code, so each note has its own alarm, and calling again with
     * the same id replaces it. RTC_WAKEUP treats the Calendar as wall-clock time and wakes the
     * device.
     */
    public void setAlarm(Context context, Calendar calendar, int alarmCode) {
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmManager.class);
        intent.putExtra("alarm_id", alarmCode);
        intent.putExtra("type", "alarm_set");
        PendingIntent pi = PendingIntent.getBroadcast(context, alarmCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.set(android.app.AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);

        System.out.println(alarmCode + " SetAlarm" + calendar.getTimeInMillis());

    }


    /**
     * Handles note reminder actions and reschedules open reminders after boot.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive runs on the main thread, and this policy keeps the database work below from
        // tripping StrictMode.
        StrictMode.ThreadPolicy policygio3 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policygio3);
        System.out.println("-------On Resume");
        notificationHelper = new NotificationHelper(context);
        Boolean isBootUp = false;
        String action = intent.getAction();
        // Intents built by setAlarm have no action, so they take the extras branch; only
        // boot-completed starts the rescan.
        if (action != null && action.equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
            isBootUp = true;
        }
        dbHelper = new MessageRunnable(context);
        if (!isBootUp) {
            Bundle extras = intent.getExtras();

            if (extras != null) {
                int alarmCode = extras.getInt("alarm_id");
                String alarmType = extras.getString("type");
                System.out.println("Reaminderr  ");
                if (alarmType.equals("alarm_set")) {

                    Cursor cs = dbHelper.query("select id,des  from notes where id = '" + alarmCode + "'");
                    System.out.println("Reaminderr  " + cs.getCount());
                    if (cs.getCount() != 0) {
                        cs.moveToFirst();
                        // Moving the row to isclose='2' keeps the boot rescan, which selects only
                        // isclose='0', from re-arming a reminder that has already fired.
                        dbHelper.execute("update notes set isclose='2' where id = '" + cs.getInt(0) + "'");
                        // The notification id is the note id, which lets the complete, delete and
                        // edit activities cancel it by their alarm_id extra.
                        notificationHelper.setNotification(cs.getString(1), cs.getInt(0));
                    }
                    cs.close();


                } else if (alarmType.equals("Snooze")) {

                    Intent i = new Intent(context, Snooze_Activity.class);
                    // NEW_TASK is needed because the launch comes from a receiver context rather
                    // than an activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("alarm_id", alarmCode);
                    i.putExtra("type", "complete");
                    context.startActivity(i);

                } else if (alarmType.equals("complete")) {
                    dbHelper.execute("update notes set isclose='1' where id = '" + alarmCode + "'");
                    AppUtils.showMessage(context, "Notes Complete");
                } else if (alarmType.equals("delete")) {
                    dbHelper.execute("delete from notes where id = '" + alarmCode + "'");
                    AppUtils.showMessage(context, "Notes delete");

                }
            }
            dbHelper.close();
        } else {
            try {
                Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select *  from notes where isclose='0'", null);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);

                        int day = Integer.parseInt(AppUtils.toEnglishDigits(cursor.getString(cursor.getColumnIndex("day"))));
                        int month = Integer.parseInt(AppUtils.toEnglishDigits(cursor.getString(cursor.getColumnIndex("month"))));
                        int year = Integer.parseInt(AppUtils.toEnglishDigits(cursor.getString(cursor.getColumnIndex("year"))));

                        String time = cursor.getString(cursor.getColumnIndex("time"));

                        // A stored time of 14:30 splits into hour 14 and minute 30.
                        String splitString[] = time.split("\\:");

                        int hour = Integer.parseInt(splitString[0]);
                        int minute = Integer.parseInt(splitString[1]);

                        Calendar c_calendar = Calendar.getInstance();
                        // Calendar months start at zero, so a stored month 3 becomes 2; seconds
                        // are fixed at 0.
                        c_calendar.set(year, month - 1, day, hour, minute, 0);

                        Calendar cc = Calendar.getInstance();
                        // compareTo is positive only when the reminder lies after the current
                        // moment, so past reminders are not scheduled again.
                        int reptime = c_calendar.compareTo(cc);
                        if (reptime > 0) {
                            AlarmManager alamRec = new AlarmManager();
                            alamRec.setAlarm(context, c_calendar, cursor.getInt(cursor.getColumnIndex("id")));

                        }

                    }
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dbHelper.close();
            }
        }
    }

}
