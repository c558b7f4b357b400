/*
 * On click, marks the notes row whose id equals the activity's alarmId as closed by setting
 * isclose to '1', and cancels the notification posted under that same id. It then closes the
 * database and finishes the activity.
 */
package app.listeners;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Snooze_Activity;

public final class SnoozeClickListener implements View.OnClickListener {
    public final Snooze_Activity activity;

    public SnoozeClickListener(Snooze_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Snooze_Activity activity = this.activity;
        activity.database.execSQL(TextUtil.createBuilderOf("update notes set isclose='1' where id = '").append(activity.alarmId).append("'").toString());
        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(activity.alarmId);
        // The database is closed only after the update has run.
        activity.database.close();
        activity.finish();
    }
}
