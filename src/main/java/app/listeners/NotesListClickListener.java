/*
 * Click handler on Notes_List that opens Notes_Fragment after keeping the saved "notes_date" and
 * setting "notes_id" to "0".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_List;

public final class NotesListClickListener implements View.OnClickListener {
    public final Notes_List activity;

    public NotesListClickListener(Notes_List notes_List) {
        this.activity = notes_List;
    }

    @Override
    public final void onClick(View view) {
        Notes_List notes_List = this.activity;
        // Rewrites "notes_date" as its current value appended to a builder started from an empty
        // string.
        notes_List.prefs.putString2(notes_List, "notes_date", TextUtil.createBuilderOf("").append(notes_List.prefs.getString2(notes_List, "notes_date")).toString());
        notes_List.prefs.putString2(notes_List, "notes_id", "0");
        notes_List.startActivity(new Intent(notes_List, Notes_Fragment.class));
    }
}
