package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.facebook.ads.InterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity_Vasthu;

public final class VasthuAdClickListener implements View.OnClickListener {
    public final Viewpager_Activity_Vasthu activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Viewpager_Activity_Vasthu this$0 = activity;
        Dialog d = dialog;
        // A loaded interstitial wins. Otherwise nativeAd's c is called if it exists. With neither,
        // only the dialog closes.
        if (this$0.interstitialAd != null && this$0.interstitialAd.isAdLoaded()) {
            this$0.interstitialAd.show();
        } else if (this$0.nativeAd != null) {
            this$0.nativeAd.show(this$0);
        }
        // The dialog is dismissed in every case, after any ad call.
        d.dismiss();
    }

    public VasthuAdClickListener(Viewpager_Activity_Vasthu viewpager_Activity_Vasthu, Dialog dialog2) {
        activity = viewpager_Activity_Vasthu;
        dialog = dialog2;
    }
}
