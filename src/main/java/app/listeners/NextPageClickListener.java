/*
 * Shared stateless click handler that moves the static Viewpager_Activity_Vasthu.viewPager forward
 * one page with smooth scrolling, e.g. from page 3 to page 4.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity_Vasthu;

public final class NextPageClickListener implements View.OnClickListener {
    public static final NextPageClickListener instance = new NextPageClickListener();

    @Override
    public final void onClick(View view) {
        Viewpager_Activity_Vasthu.viewPager.setCurrentItem(Viewpager_Activity_Vasthu.viewPager.getCurrentItem() + 1, true);
    }
}
