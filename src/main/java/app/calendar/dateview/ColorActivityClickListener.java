/*
 * Click handler that opens color_Activity, using the month fragment's activity as the Intent
 * context and launching it through the fragment's own startActivity.
 */
package app.calendar.dateview;

import android.content.Intent;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.color_Activity;

public final class ColorActivityClickListener implements View.OnClickListener {
    public final MonthFragment fragment;

    public ColorActivityClickListener(MonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), color_Activity.class));
    }
}
