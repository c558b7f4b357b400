/*
 * Opens Delete_Activity for the note shown in NotesView_Activity, passing its alarmId as the
 * "alarm_id" extra. It then finishes the viewing screen so that it does not remain underneath.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Delete_Activity;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.NotesView_Activity;

public final class DeleteNoteClickListener implements android.view.View.OnClickListener {

    public final NotesView_Activity activity;

    public DeleteNoteClickListener(NotesView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NotesView_Activity activity = this.activity;
        // The id is read at click time, so it is the id of the note currently shown.
        int alarmId = activity.alarmId;

        android.content.Intent intent = new android.content.Intent(activity, Delete_Activity.class);
        intent.putExtra("alarm_id", alarmId);

        activity.startActivity(intent);
        activity.finish();
    }
}
