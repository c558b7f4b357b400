/*
 * Click handler that snoozes a note alarm from Snooze_Activity. It cancels the alarm's
 * notification and reads the note's saved "H:M" time from the notes table. It shifts that time by
 * the activity's chosen amount in hours or minutes, writes the new time back and schedules the
 * alarm again through the app's AlarmManager. It then closes the database and the activity.
 */
package app.listeners;

import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import java.util.Calendar;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlarmManager;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Snooze_Activity;

public final class SnoozeClickListener2 implements View.OnClickListener {
    public SnoozeClickListener2(Snooze_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Snooze_Activity activity = this.activity;
        NotificationManager mNotifyMgr = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.cancel(activity.alarmId);
        Cursor c = activity.database.rawQuery(TextUtil.createBuilderOf("select id,time from notes where id = '").append(activity.alarmId).append("'").toString(), null);
        // This assumes a row with this id exists; with an empty cursor, getString throws.
        c.moveToFirst();
        String time = c.getString(1);
        c.close();

        int snoozeMinutes = activity.snoozeMinutes, snoozeIndex = activity.snoozeIndex, alarmId = activity.alarmId;
        java.lang.System.out.println("timee : " + time);
        //Formation of snooze time
        String timeee = time;
        // The stored time must contain at least two colon-separated integers, or the indexing or
        // parsing below throws.
        String[] separated = timeee.split("\\:");

        String h = separated[0];
        String m = separated[1];

        Calendar c3 = Calendar.getInstance();
        c3.set(Calendar.HOUR_OF_DAY, Integer.parseInt(h));
        c3.set(Calendar.MINUTE, Integer.parseInt(m));

        // A snoozeIndex of 1 adds hours, which is the value SnoozeColorClickListener sets; any
        // other value adds minutes.
        if (snoozeIndex == 1) {
            //for hour
            c3.add(Calendar.HOUR_OF_DAY, snoozeMinutes);
        } else {
            //for minutes
            c3.add(Calendar.MINUTE, snoozeMinutes);
        }
        // Example: "23:50" plus 15 minutes becomes 0:05 on the next day because Calendar carries
        // into the date, and it is saved as "0:5" since neither part is zero-padded.
        h = Integer.toString(c3.get(Calendar.HOUR_OF_DAY));
        m = Integer.toString(c3.get(Calendar.MINUTE));
        time = h + ":" + m;
        TextUtil.printConcat("Snooze time", time, System.out);
        activity.database.execSQL("update notes set time='" + time + "' where id = '" + alarmId + "'");

        AlarmManager mAlarmsManager = new AlarmManager();
        // c3 holds today's date with the stored hour and minute plus the snooze, so the alarm is
        // set for that exact moment.
        mAlarmsManager.setAlarm(activity, c3, alarmId);

        // The shared database is closed here, so nothing in the activity can use it after this
        // click.
        activity.database.close();
        activity.finish();
    }

    public final Snooze_Activity activity;
}
