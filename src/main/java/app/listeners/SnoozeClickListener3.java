/*
 * Opens Snooze_Activity for the alarm shown in NotesView_Activity, passing its alarmId as the
 * "alarm_id" extra. It then finishes the notes view so going back does not return to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.NotesView_Activity;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Snooze_Activity;

public final class SnoozeClickListener3 implements View.OnClickListener {
    public final NotesView_Activity activity;

    public SnoozeClickListener3(NotesView_Activity notesView_Activity) {
        this.activity = notesView_Activity;
    }

    @Override
    public final void onClick(View view) {
        NotesView_Activity notesView_Activity = this.activity;
        // A null activity throws NullPointerException here, before any intent is built.
        Objects.requireNonNull(notesView_Activity);
        Intent intent = new Intent(notesView_Activity, Snooze_Activity.class);
        intent.putExtra("alarm_id", notesView_Activity.alarmId);
        notesView_Activity.startActivity(intent);
        notesView_Activity.finish();
    }
}
