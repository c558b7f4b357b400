/*
 * Click listener that calls showGotoDialog on the Viewpager_Activity_Vasthu it holds. The clicked
 * view is ignored, so one instance can serve several buttons.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity_Vasthu;

public final class VastuViewPagerListener implements View.OnClickListener {
    public final Viewpager_Activity_Vasthu activity;

    @Override
    public final void onClick(View view) {
        this.activity.showGotoDialog();
    }

    public VastuViewPagerListener(Viewpager_Activity_Vasthu activity2) {
        this.activity = activity2;
    }
}
