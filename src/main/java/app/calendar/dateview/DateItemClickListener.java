/*
 * Handles a tap on a day cell in the month grid, where the cell's date_txt tag carries the date
 * and cells tagged "no" are ignored. For a real date it records the tap in preferences under
 * click_val, click_date1 and month_click, then opens Temp_date_2. Along the way it runs a date
 * query through the fragment's database helper and parks the cursor on that helper, so the
 * following tap can close it.
 */
package app.calendar.dateview;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_date_2;

import app.listeners.CalendarDatabaseHelper;

public final class DateItemClickListener implements AdapterView.OnItemClickListener {
    public final MonthFragment calendarFragment;

    public DateItemClickListener(MonthFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        TextView date_txt = (TextView) view.findViewById(R.id.date_txt);

        if (!date_txt.getTag().toString().equals("no")) {
            calendarFragment.prefs.putInt(calendarFragment.getActivity(), "click_val", 1);
            calendarFragment.prefs.putString(calendarFragment.getActivity(), "click_date1", "" + date_txt.getTag().toString());
            CalendarDatabaseHelper dbHelper = calendarFragment.dbHelper;
            String date = date_txt.getTag().toString();
            Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select date from main_table where  year > '2015' ", null);
            // Closing the previous cursor only after the new query has run keeps at most one
            // cursor held on dbHelper between taps.
            if (dbHelper.lastCursor != null && !dbHelper.lastCursor.isClosed()) {
                dbHelper.lastCursor.close();
            }
            // The cursor is kept on dbHelper; the next tap closes it (above).
            dbHelper.lastCursor = cursor;
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                cursor.getString(0).equals(date);
            }
            calendarFragment.prefs.putInt(calendarFragment.getActivity(), "month_click", 1);
            calendarFragment.startActivity(new Intent(calendarFragment.getActivity(), Temp_date_2.class));
        }
    }
}
