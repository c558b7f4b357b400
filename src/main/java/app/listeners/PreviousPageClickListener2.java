/*
 * Steps the static ViewPager in Viewpager_Activity_Vasthu back one page with smooth scrolling; one
 * shared instance serves every button.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity_Vasthu;

public final class PreviousPageClickListener2 implements View.OnClickListener {
    public static final PreviousPageClickListener2 instance = new PreviousPageClickListener2();
    @Override
    public final void onClick(View v) {
        ViewPager viewPager = Viewpager_Activity_Vasthu.viewPager;
        // From page 3 this moves to page 2; the static pager must already be set when the button
        // is clicked.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }
}
