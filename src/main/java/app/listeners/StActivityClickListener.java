/*
 * Decides where a click in ST_Activity1 leads. If Noti_add is 1, it resets that preference to 0,
 * sets open_dia2 to 1, closes this screen and starts Main_open. Otherwise it closes the screen
 * when no interstitial is held, or shows the held interstitial.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity1;

public final class StActivityClickListener implements View.OnClickListener {
    public final ST_Activity1 activity;

    public StActivityClickListener(ST_Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ST_Activity1 activity = this.activity;
        // Only the exact value 1 takes the Main_open path; any other value falls through to the ad
        // checks.
        if (activity.sharedPreference.getInt(activity, "Noti_add") == 1) {
            activity.sharedPreference.putInt(activity.getApplicationContext(), "Noti_add", 0);
            activity.sharedPreference.putInt(activity.getApplicationContext(), "open_dia2", 1);
            Intent intent = new Intent(activity, Main_open.class);
            activity.finish();
            activity.startActivity(intent);
        } else if (activity.interstitialAd == null) {
            System.out.println("Intestitial ad ad manager null");
            activity.finish();
        } else {
            System.out.println("Intestitial ad ad manager show");
            // In this branch the listener does not finish the activity.
            activity.interstitialAd.show(activity);
        }
    }
}
