/*
 * Click listener that starts the Noti_Fragment activity from Main_open with a plain explicit
 * Intent that carries no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Fragment;

public final class OpenNotiFragmentListener implements View.OnClickListener {
    public final Main_open activity;

    @Override
    public final void onClick(View view) {
        // Main_open is not finished, so Back returns to it.
        this.activity.startActivity(new Intent(this.activity, Noti_Fragment.class));
    }

    public OpenNotiFragmentListener(Main_open activity2) {
        this.activity = activity2;
    }
}
