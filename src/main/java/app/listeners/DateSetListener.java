/*
 * Date picker callback for the notes fragment: it stores the chosen day, month and year on the
 * fragment and writes them into its date label.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener{
    public final Notes_Fragment fragment;

    public DateSetListener(Notes_Fragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay){
        Notes_Fragment fragment = this.fragment;
        fragment.selectedYear = selectedYear;
        // DatePicker months are zero-based, so January arrives as 0 and is stored as 1.
        fragment.selectedMonth = selectedMonth + 1;
        fragment.selectedDay = selectedDay;
        // The label reads day/month/year, with day and month passed through padTwoDigits; day 5
        // and picker month 2 give 05/03/ followed by the year, if padding adds a leading zero.
        fragment.dateText.setText(AppUtils.padTwoDigits(TextUtil.createBuilderOf("").append(fragment.selectedDay).toString()) + "/" + AppUtils.padTwoDigits("" + fragment.selectedMonth) + "/" + fragment.selectedYear);
    }
}
