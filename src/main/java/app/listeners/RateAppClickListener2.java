/*
 * Sends the user to the store page for this app by its package name and dismisses the rating
 * dialog. It then shows the interstitial ad if one is held, or else continues through
 * continueAfterAd.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class RateAppClickListener2 implements View.OnClickListener {
    public final Main_open activity;
    public final Dialog dialog;

    public RateAppClickListener2(Main_open main_open, Dialog dialog) {
        this.activity = main_open;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Main_open main_open = this.activity;
        Dialog dialog = this.dialog;
        try {
            String packageName = main_open.getPackageName();
            main_open.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            System.out.println();
        }
        dialog.dismiss();
        // Unlike MainDismissListener, this listener does not check the "Noti_add" pref before
        // showing the ad.
        InterstitialAd adPresenter2 = main_open.interstitialAd;
        if (adPresenter2 != null) {
            adPresenter2.show(main_open);
        } else {
            main_open.continueAfterAd();
        }
    }
}
