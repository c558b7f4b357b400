/*
 * Stores the time picked in a TimePickerDialog on the Notes_Fragment, then shows it, formatted, in
 * the fragment's time label.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.io.PrintStream;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment;

public final class NotesTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Notes_Fragment fragment;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // The hour arrives in 24-hour form (0 to 23). For example, 9:05 PM gives hourOfDay 21 and
        // minute 5; formatting it for display is left to AppUtils.formatTime.
        fragment.hour = hourOfDay;
        fragment.minute = minute;
        PrintStream printStream = System.out;
        printStream.println("time_txt TIME : " + hourOfDay + ":" + minute);
        fragment.timeText.setText(AppUtils.formatTime(fragment.hour, fragment.minute));
    }

    public NotesTimeSetListener(Notes_Fragment notes_Fragment) {
        fragment = notes_Fragment;
    }
}
