/*
 * Receives the time picked for a note, stores the hour and minute on Notes_Fragment1 and shows
 * them in timeText as AppUtils.formatTime formats them.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment1;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Notes_Fragment1 fragment;

    public TimeSetListener(Notes_Fragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // The picker reports the hour on a 24-hour scale from 0 to 23, so 2:30 PM arrives as 14
        // and 30.
        fragment.hour = hour;
        fragment.minute = minute;
        System.out.println("time_txt TIME : " + hour + ":" + minute);
        fragment.timeText.setText(AppUtils.formatTime(fragment.hour, fragment.minute));
    }
}
