/*
 * Opens the notes for the date held in the tag of the fragment's remindImage. If the notes table
 * has no row for that date, it opens Notes_Fragment with "notes_id" set to "0"; otherwise it opens
 * Notes_List. Both paths first store the date under "notes_date", and reloadFlag is set to 1
 * beforehand.
 */
package app.calendar.dateview;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_List;

public final class NotesOnClick implements View.OnClickListener {

    public final DateDetailFragment fragment;

    public NotesOnClick(DateDetailFragment dateDetailFragment) {
        this.fragment = dateDetailFragment;
    }

    @Override
    public final void onClick(View view) {

        DateDetailFragment fragment = NotesOnClick.this.fragment;
        fragment.reloadFlag = 1;
        // The tag text is passed as a bound argument, so it must equal the stored date string
        // exactly; a null tag would throw here.
        Cursor c = fragment.database.rawQuery("select id from notes where date = ?", new String[]{fragment.remindImage.getTag().toString()});
        if (c.getCount() == 0) {
            fragment.prefs.putString2(fragment.getActivity(), "notes_date", "" + ((Object) fragment.remindImage.getTag()));
            // "notes_id" is written as "0" only on the path with no existing notes.
            fragment.prefs.putString2(fragment.getActivity(), "notes_id", "0");
            fragment.startActivity(new Intent(fragment.getActivity(), Notes_Fragment.class));
        } else {
            fragment.prefs.putString2(fragment.getActivity(), "notes_date", "" + ((Object) fragment.remindImage.getTag()));
            fragment.startActivity(new Intent(fragment.getActivity(), Notes_List.class));
        }
        // The cursor is closed on both paths after the activity is started.
        c.close();
    }
}
