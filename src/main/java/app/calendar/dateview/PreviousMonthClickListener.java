/*
 * Shared click handler that moves the static pager in Temp_month_1 back one page, the mirror of
 * NextMonthClickListener.
 */
package app.calendar.dateview;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_month_1;

public final class PreviousMonthClickListener implements View.OnClickListener {
    public static final PreviousMonthClickListener INSTANCE = new PreviousMonthClickListener();

    @Override
    public void onClick(View v) {
        Temp_month_1.pager.setCurrentItem(Temp_month_1.pager.getCurrentItem() - 1);
    }
}
