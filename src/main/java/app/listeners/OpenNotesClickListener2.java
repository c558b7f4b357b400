/*
 * Opens NotsList_Fragment as an activity from Main_open. Main_open is not finished, so back
 * returns to it, and using the activity as context means no new-task flag is needed.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.NotsList_Fragment;

public final class OpenNotesClickListener2 implements View.OnClickListener {
    private final Main_open activity;
    public OpenNotesClickListener2(Main_open activity) { this.activity = activity; }
    @Override public void onClick(View v) {
        activity.startActivity(new Intent(activity, NotsList_Fragment.class));
    }
}
