/*
 * Item-click handler for the Notes_List list that saves the tapped note's date and id under
 * "notes_date" and "notes_id", then opens Notes_Fragment.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_List;

public final class NotesItemClickListener2 implements AdapterView.OnItemClickListener {
    public NotesItemClickListener2(Notes_List activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Notes_List activity = this.activity;
        // The list position indexes both dates and ids, so those arrays must follow the same order
        // as the list rows; a position past either array's end throws
        // ArrayIndexOutOfBoundsException.
        activity.prefs.putString(activity, "notes_date", TextUtil.createBuilderOf("").append(activity.dates[position]).toString());
        activity.prefs.putString(activity, "notes_id", TextUtil.createBuilderOf("").append(activity.ids[position]).toString());
        Intent in = new Intent(activity, Notes_Fragment.class);
        activity.startActivity(in);

    }

    public final Notes_List activity;
}
