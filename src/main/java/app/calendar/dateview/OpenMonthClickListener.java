/*
 * Click handler that saves the date fragment's year text and month into preferences under
 * "click_year" and "click_date1", then replaces the current activity with Temp_month_1.
 */
package app.calendar.dateview;

import android.content.Intent;
import android.view.View;

import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_month_1;

public final class OpenMonthClickListener implements View.OnClickListener {
    public final DateDetailFragment fragment;

    public OpenMonthClickListener(DateDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.prefs.putString2(
                this.fragment.getActivity(), "click_year", TextUtil.createBuilderOf("").append(this.fragment.currentYearText).toString());
        this.fragment.prefs.putString2(
                this.fragment.getActivity(),
                "click_date1",
                TextUtil.createBuilderOf("").append(this.fragment.currentMonth).toString()
        );
        Intent intent = new Intent(this.fragment.getActivity(), Temp_month_1.class);
        // finish() only schedules the close, so the still-attached fragment can start the month
        // screen on the next line, and the date screen is not left behind it.
        this.fragment.getActivity().finish();
        this.fragment.startActivity(intent);
    }
}
