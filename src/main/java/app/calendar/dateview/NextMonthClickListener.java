/*
 * Shared click handler that moves the static pager in Temp_month_1 one page forward from its
 * current item.
 */
package app.calendar.dateview;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_month_1;

public final class NextMonthClickListener implements View.OnClickListener {
    public static final NextMonthClickListener INSTANCE = new NextMonthClickListener();

    @Override
    public void onClick(View v) {
        Temp_month_1.pager.setCurrentItem(Temp_month_1.pager.getCurrentItem() + 1);
    }
}
