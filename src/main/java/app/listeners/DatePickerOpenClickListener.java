/*
 * Opens a date picker for MainEvent that starts on today's date and allows only past days, back to
 * a fixed earliest date. The chosen date goes to an EventDateListener bound to the same activity.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.MainEvent;

public final class DatePickerOpenClickListener implements View.OnClickListener {
    public final MainEvent activity;

    public DatePickerOpenClickListener(MainEvent mainEvent) {
        this.activity = mainEvent;
    }

    @Override
    public final void onClick(View view) {
        MainEvent mainEvent = this.activity;
        Objects.requireNonNull(mainEvent);
        Calendar instance = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from zero,
        // which is also what DatePickerDialog expects.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mainEvent, new EventDateListener(mainEvent), instance.get(1), instance.get(2), instance.get(5));
        Calendar instance2 = Calendar.getInstance();
        instance2.set(2016, 11, 1);
        // The maximum is the current moment, so no future day can be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setMinDate(instance2.getTimeInMillis());
        datePickerDialog.show();
    }
}
