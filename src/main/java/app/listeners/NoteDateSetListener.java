/*
 * Stores the date picked in the picker on the Notes_Fragment1 activity and shows it in its date
 * text as day/month/year, with day and month passed through AppUtils.padTwoDigits.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment1;

public final class NoteDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Notes_Fragment1 activity;

    public NoteDateSetListener(Notes_Fragment1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Notes_Fragment1 activity = this.activity;
        activity.year = year;
        // The picker's month counts from 0, so 1 is added: picking March gives 2, which is stored
        // as 3.
        activity.month = month + 1;
        activity.day = dayOfMonth;
        activity.dateText.setText(AppUtils.padTwoDigits(TextUtil.createBuilderOf("").append(activity.day).toString()) + "/"
                + AppUtils.padTwoDigits("" + activity.month) + "/" + activity.year);
    }
}
