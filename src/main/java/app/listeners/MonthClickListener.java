/*
 * Click handler in Main_open that resets several saved values and opens Temp_date_2. It sets
 * "month_click" and "adss_val" to 0, sets "click_year" to empty, and sets "click_date1" to the
 * string form of AppUtils.formatDate(0).
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_date_2;

public final class MonthClickListener implements View.OnClickListener {
    public MonthClickListener(Main_open activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Main_open activity = this.activity;
        Main_open.prefs.putInt(activity, "month_click", 0);
        Intent intent = new Intent(activity, Temp_date_2.class);
        // RasipalanAdCallback reads a key with this same name to choose between just finishing and
        // returning to Main_open.
        Main_open.prefs.putInt(activity, "adss_val", 0);
        Main_open.prefs.putString(activity, "click_date1", TextUtil.createBuilderOf("").append(AppUtils.formatDate(0)).toString());
        Main_open.prefs.putString(activity, "click_year", "");
        activity.startActivity(intent);
    }

    public final Main_open activity;
}
