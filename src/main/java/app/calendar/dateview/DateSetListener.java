/*
 * Takes the date chosen in the picker, stores it in preferences under "click_date1" as
 * day/month/year text, then finishes the hosting activity and starts Temp_date_2.
 */
package app.calendar.dateview;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.DatePicker;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_date_2;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {


    public final DateDetailFragment fragment;

    public DateSetListener(DateDetailFragment dateDetailFragment) {
        this.fragment = dateDetailFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {

        DateDetailFragment head = DateSetListener.this.fragment;
        // DatePicker months are zero-based, hence month + 1: day 5, month index 0 and year Y are
        // stored as "5/1/Y", with no zero padding.
        head.prefs.putString2(head.getActivity(),
                "click_date1", "" + day + "/" +
                        (month + 1) + "/" + year);
        // The intent is built while getActivity still returns the host; finish is called before
        // the fragment's startActivity launches Temp_date_2.
        Intent intent = new Intent(head.getActivity(), Temp_date_2.class);
        head.getActivity().finish();
        head.startActivity(intent);

    }

}
