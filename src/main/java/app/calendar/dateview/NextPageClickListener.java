/*
 * A single shared, stateless click handler that moves the static pager in Temp_date_2 to the page
 * after the current one.
 */
package app.calendar.dateview;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_date_2;

public final class NextPageClickListener implements View.OnClickListener {
    public static final NextPageClickListener INSTANCE = new NextPageClickListener();

    @Override
    public final void onClick(View view) {
        int defaultIndex = DateDetailFragment.DEFAULT_INDEX;
        Temp_date_2.viewPager.setCurrentItem(Temp_date_2.viewPager.getCurrentItem() + 1);
    }
}
