/*
 * Date picker callback. When the network is available, it stores the picked date as a
 * day-month-year string and restarts the event screen so it loads again with that date. Without
 * network it shows a fixed message and changes nothing.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.DatePicker;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.MainEvent;

public final class EventDateListener implements DatePickerDialog.OnDateSetListener {
    public final MainEvent activity;

    public EventDateListener(MainEvent activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        MainEvent activity = this.activity;
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showMessage(activity, "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf \u0cae\u0ca4\u0ccd\u0ca4\u0cc1 \u0cae\u0ca4\u0ccd\u0ca4\u0cc6 \u0caa\u0ccd\u0cb0\u0caf\u0ca4\u0ccd\u0ca8\u0cbf\u0cb8\u0cbf");
        } else {
            // The picker's month is zero-based, so 1 is added: the first month arrives as 0 and is
            // passed to padTwoDigits as 1.
            activity.preferences.putString(activity, "event_dateeee", AppUtils.padTwoDigits("" + day) + "-" + AppUtils.padTwoDigits("" + (month + 1)) + "-" + year);
            Intent intent = new Intent(activity, MainEvent.class);
            activity.finish();
            activity.startActivity(intent);
        }
    }
}
