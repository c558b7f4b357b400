/*
 * On a row click, saves that row's entries from the activity's dates and ids arrays under the
 * notes_date and notes_id preferences, then opens Notes_Fragment.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.NotsList_Fragment;

public final class NotesItemClickListener implements AdapterView.OnItemClickListener {
    public final NotsList_Fragment activity;

    public NotesItemClickListener(NotsList_Fragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        NotsList_Fragment activity = this.activity;
        // position indexes both arrays, so they must stay aligned with the list's rows; a position
        // past the end of either array throws.
        activity.prefs.putString(activity, "notes_date", TextUtil.createBuilderOf("").append(activity.dates[position]).toString());
        activity.prefs.putString(activity, "notes_id", TextUtil.createBuilderOf("").append(activity.ids[position]).toString());
        activity.startActivity(new Intent(activity, Notes_Fragment.class));
    }
}
