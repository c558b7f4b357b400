/*
 * Advances the activity's ViewPager by one page with a smooth scroll when clicked.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity;

public final class ViewPagerNextListener implements View.OnClickListener {
    public final Viewpager_Activity activity;

    @Override
    public final void onClick(View view) {
        ViewPager viewPager = activity.viewPager;
        // On the last page the requested index is past the end; ViewPager clamps it, so the click
        // leaves the page unchanged.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    public ViewPagerNextListener(Viewpager_Activity viewpager_Activity) {
        activity = viewpager_Activity;
    }
}
