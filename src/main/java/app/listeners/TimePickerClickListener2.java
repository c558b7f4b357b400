/*
 * Opens a time picker preset to the current time, storing that hour and minute on the
 * Notes_Fragment first. The chosen time goes to a NotesTimeSetListener bound to the same fragment.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment;

public final class TimePickerClickListener2 implements View.OnClickListener {
    public final Notes_Fragment fragment;

    public TimePickerClickListener2(Notes_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Notes_Fragment fragment = this.fragment;
        Calendar c = Calendar.getInstance();
        fragment.hour = c.get(Calendar.HOUR_OF_DAY);
        fragment.minute = c.get(Calendar.MINUTE);
        // false selects the 12-hour picker display, while the preset hour is still 0 to 23 from
        // HOUR_OF_DAY.
        TimePickerDialog timePickerDialog = new TimePickerDialog(fragment, new NotesTimeSetListener(fragment),
                fragment.hour, fragment.minute, false);
        timePickerDialog.show();
    }
}
