/*
 * Opens a date picker seeded with the note's stored year, month and day. The chosen date goes to a
 * NoteDateSetListener bound to the same Notes_Fragment1, which also serves as the dialog's
 * Context.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment1;

public final class DatePickerClickListener2 implements View.OnClickListener {
    public final Notes_Fragment1 fragment;

    public DatePickerClickListener2(Notes_Fragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Stored month is 1-based, the dialog expects 0-based
        new DatePickerDialog(fragment, new NoteDateSetListener(fragment), fragment.year, fragment.month - 1, fragment.day).show();
    }
}
