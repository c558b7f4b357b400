/*
 * Deletes every notes row whose date equals the notes_date preference, then closes the database
 * and finishes Notes_Fragment1.
 */
package app.listeners;

import android.view.View;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment1;

public final class DeleteNoteClickListener3 implements View.OnClickListener {
    public final Notes_Fragment1 fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.db.execSQL(TextUtil.createBuilderOf("delete from notes  where date = '").append(this.fragment.prefs.getString2(this.fragment, "notes_date")).append("' ").toString());
        // The database is closed straight after the delete, so db is not used again before finish.
        this.fragment.db.close();
        this.fragment.finish();
    }

    public DeleteNoteClickListener3(Notes_Fragment1 fragment2) {
        this.fragment = fragment2;
    }
}
