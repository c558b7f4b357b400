/*
 * On a click, deletes the note whose id is stored under "notes_id" in the fragment's preferences,
 * closes the database, cancels the notification posted with that id and finishes the fragment.
 */
package app.listeners;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment;

public final class DeleteNoteClickListener2 implements View.OnClickListener {
  public final Notes_Fragment fragment;

  public DeleteNoteClickListener2(Notes_Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.database.execSQL(TextUtil.createBuilderOf("delete from notes  where id = '")
        .append(fragment.prefs.getString(fragment, "notes_id")).append("' ").toString());
    // The database is closed before the cancel, so a "notes_id" that does not parse as an int
    // throws after the row is already deleted.
    fragment.database.close();
    ((NotificationManager) fragment.getSystemService(Context.NOTIFICATION_SERVICE))
        .cancel(Integer.parseInt(fragment.prefs.getString(fragment, "notes_id")));
    fragment.finish();
  }
}
