/*
 * Moves the shared static Temp_date_2.viewPager back one page when clicked. The single INSTANCE
 * holds no state, so it can be reused across views.
 */
package app.calendar.dateview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_date_2;

public final class PreviousDayOnClick implements View.OnClickListener {


    public static final PreviousDayOnClick INSTANCE = new PreviousDayOnClick();

    @Override
    public final void onClick(View view) {


        ViewPager viewPager2 = Temp_date_2.viewPager;
        // On page 0 this requests page -1, which ViewPager clamps to the first page.
        viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
    }


}
