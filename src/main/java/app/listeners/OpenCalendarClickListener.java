/*
 * Opens Temp_date_2 after updating the shared Main_open.prefs: month_click and adss_val are reset
 * to 0, click_date1 gets the date string for offset 0, and click_year is cleared.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_date_2;

public final class OpenCalendarClickListener implements View.OnClickListener {
    public final Main_open activity;

    @Override
    public final void onClick(View view) {
        Main_open.prefs.putInt2(activity, "month_click", 0);
        Intent intent;
        intent = new Intent(activity, Temp_date_2.class);
        Main_open.prefs.putInt2(activity, "adss_val", 0);
        // The value comes from AppUtils.getDateString(0). Appending it to an empty builder turns
        // it into its string form.
        Main_open.prefs.putString2(this.activity, "click_date1", TextUtil.createBuilderOf("").append(AppUtils.getDateString(0)).toString());
        Main_open.prefs.putString2(this.activity, "click_year", "");
        this.activity.startActivity(intent);
    }

    public OpenCalendarClickListener(Main_open activity2) {
        this.activity = activity2;
    }

}
