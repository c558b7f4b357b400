/*
 * Handles a long press on a day cell by opening the notes screens for that cell's date. It first
 * counts the rows in the notes table for the date held in the cell's tag. With no rows it opens
 * Notes_Fragment with notes_id set to "0", and otherwise it opens Notes_List. In both cases the
 * date is stored under notes_date before the activity starts.
 */
package app.calendar.dateview;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_List;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class NotesItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final MonthFragment calendarFragment;

    public NotesItemLongClickListener(MonthFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View atView, int position, long id) {
        // Set before the tag check, so even a long press on an empty "no" cell stops
        // DelayedLoadRunnable from reloading the grid.
        calendarFragment.pendingMonthLoad = 1;
        TextView date_txt = (TextView) atView.findViewById(R.id.date_txt);

        if (!date_txt.getTag().toString().equals("no")) {
            // The date is bound as a query argument, and the cursor is needed only for its count,
            // so it is closed at once.
            Cursor cursor = calendarFragment.database.rawQuery("select id from notes where date = ?", new String[]{date_txt.getTag().toString()});
            int count = cursor.getCount();
            cursor.close();
            if (count == 0) {
                calendarFragment.prefs.putString(calendarFragment.getActivity(), "notes_date", "" + date_txt.getTag().toString());
                calendarFragment.prefs.putString(calendarFragment.getActivity(), "notes_id", "0");
                calendarFragment.startActivity(new Intent(calendarFragment.getActivity(), Notes_Fragment.class));
            } else {
                calendarFragment.prefs.putString(calendarFragment.getActivity(), "notes_date", "" + date_txt.getTag().toString());
                calendarFragment.startActivity(new Intent(calendarFragment.getActivity(), Notes_List.class));
            }
        }
        return true;
    }
}
