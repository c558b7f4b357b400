/*
 * A click handler that moves the activity's ViewPager back one page with a smooth scroll.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity;

/**
 * Navigates to the previous page in the ViewPager.
 */
public final class PreviousPageClickListener implements View.OnClickListener {
    public final Viewpager_Activity activity;

    @Override
    public final void onClick(View view) {
        // On the first page this asks for item -1, which ViewPager clamps to 0, so the click
        // leaves the page unchanged.
        this.activity.viewPager.setCurrentItem(this.activity.viewPager.getCurrentItem() - 1, true);
    }


    public PreviousPageClickListener(Viewpager_Activity activity2) {
        this.activity = activity2;
    }
}
