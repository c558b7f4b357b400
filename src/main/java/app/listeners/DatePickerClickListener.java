/*
 * Opens a date picker seeded from the fragment's selected day, month and year, and hands the
 * chosen date to a DateSetListener built for the same fragment.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment;

/**
 * Shows a DatePickerDialog set to the selected date.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    public final Notes_Fragment activity;

    @Override
    public final void onClick(View view) {
        Notes_Fragment activity = this.activity;
        // The month is decremented because DatePickerDialog takes a 0-based month, while
        // selectedMonth is kept 1-based; for example, a selectedMonth of 3 opens the picker on
        // month index 2.
        new DatePickerDialog(activity, new DateSetListener(activity), activity.selectedYear, activity.selectedMonth - 1, activity.selectedDay).show();
    }


    public DatePickerClickListener(Notes_Fragment activity2) {
        this.activity = activity2;
    }
}
