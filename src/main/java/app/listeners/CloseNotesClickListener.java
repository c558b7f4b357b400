/*
 * On click, closes the notes fragment's database and then finishes it, so the database is closed
 * before the screen goes away.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment;

public final class CloseNotesClickListener implements View.OnClickListener {
    public final Notes_Fragment fragment;

    public CloseNotesClickListener(Notes_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Notes_Fragment fragment = this.fragment;
        fragment.database.close();
        fragment.finish();
    }
}
