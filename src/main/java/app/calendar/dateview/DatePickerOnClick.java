/*
 * Opens a date picker dialog preset to today when its view is clicked, and hands the chosen date
 * to a DateSetListener bound to the same DateDetailFragment.
 */
package app.calendar.dateview;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Objects;

public final class DatePickerOnClick implements View.OnClickListener{

    public final  DateDetailFragment fragment;

    public DatePickerOnClick(DateDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        DateDetailFragment fragment = DatePickerOnClick.this.fragment;
        Objects.requireNonNull(fragment);
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH, so the dialog
        // opens on today's date; requireActivity throws if the fragment is not attached.
        DatePickerDialog datepick =new DatePickerDialog(fragment.requireActivity(), new DateSetListener(fragment), calendar.get(1), calendar.get(2), calendar.get(5));
        datepick.show();
    }
}
