/*
 * Opens a 12-hour time picker preset to the current time and passes the chosen time to a
 * TimeSetListener for the Notes_Fragment1.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment1;

public final class TimePickerClickListener implements View.OnClickListener {
    public final Notes_Fragment1 fragment;
    public TimePickerClickListener(Notes_Fragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Notes_Fragment1 fragment = this.fragment;
        Calendar mcurrentTime = Calendar.getInstance();
        // The current hour and minute are written into the fragment's fields before the dialog
        // opens, so those fields hold the preset even if the user cancels.
        fragment.hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        fragment.minute = mcurrentTime.get(Calendar.MINUTE);
        new TimePickerDialog(fragment, new TimeSetListener(fragment), fragment.hour,
                fragment.minute,false).show();
    }
}
