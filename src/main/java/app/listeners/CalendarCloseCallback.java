/*
 * Handles the end of a full-screen ad shown from Temp_month_1. It clears the activity's stored ad
 * and resets a monthly preference flag, then closes the screen or replaces it with Main_open,
 * depending on a stored setting.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class CalendarCloseCallback extends FullScreenContentCallback {

    public final MonthAdLoader owner;

    public CalendarCloseCallback(MonthAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.activity.fallbackAd = null;

        owner.activity.prefs.putInt2(owner.activity, "calender_sheet_shown_monthly_fresh", 0);

        // A stored adss_val of 0 just closes the screen. Any other value sets open_dia2 to 1 and
        // starts Main_open after finishing this one.
        if (owner.activity.prefs.getInt2(owner.activity, "adss_val") == 0) {

            owner.activity.finish();

        } else {
            owner.activity.prefs.putInt2(owner.activity.getApplicationContext(), "open_dia2", 1);
            Intent i = new Intent(owner.activity, Main_open.class);
            owner.activity.finish();
            owner.activity.startActivity(i);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show takes the same path as a dismissal, so the screen still closes.
        onAdDismissedFullScreenContent();
    }
}
