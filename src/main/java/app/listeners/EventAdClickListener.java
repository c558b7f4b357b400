/*
 * Click handler that first closes the dialog, then acts only when the activity holds an
 * interstitial object. If that ad is loaded it is shown. If not, the publisher interstitial is
 * shown when present. Otherwise the activity is closed, and the main screen is opened in its place
 * when the stored daily-click value is not 0.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.util.Objects;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.MainEvent;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class EventAdClickListener implements View.OnClickListener {
    public final MainEvent activity;
    public final Dialog dialog;

    public EventAdClickListener(MainEvent activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainEvent activity = this.activity;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        dialog.dismiss();
        // When interstitialAd is null nothing happens beyond the dismiss, and the activity stays
        // open.
        if (activity.interstitialAd != null) {
            if (activity.interstitialAd.isAdLoaded()) {
                activity.interstitialAd.show();
            } else {
                InterstitialAd adPresenter = activity.publisherAd;
                if (adPresenter != null) {
                    adPresenter.show(activity);
                } else if (activity.preferences.getInt(activity, "Main_Daily_Click") == 0) {
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, Main_open.class);
                    activity.finish();
                    activity.startActivity(intent);
                }
            }
        }
    }
}
