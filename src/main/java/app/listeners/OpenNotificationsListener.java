/*
 * Click listener that starts the Noti_Fragment activity from the Main_open activity it holds; the
 * intent carries no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Fragment;

public final class OpenNotificationsListener implements View.OnClickListener {
    public final Main_open activity;

    public OpenNotificationsListener(Main_open activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Main_open activity = this.activity;
        activity.startActivity(new Intent(activity, Noti_Fragment.class));
    }
}
