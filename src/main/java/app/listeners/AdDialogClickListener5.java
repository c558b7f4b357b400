package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;

public final class AdDialogClickListener5 implements View.OnClickListener {
    public final notiview_Activity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        notiview_Activity activity2 = this.activity;
        Dialog dialog2 = this.dialog;
        if (activity2.interstitialAd != null && activity2.interstitialAd.isAdLoaded()) {
            activity2.interstitialAd.show();
        }
        dialog2.dismiss();
    }

    public AdDialogClickListener5(notiview_Activity activity2, Dialog dialog2) {
        this.activity = activity2;
        this.dialog = dialog2;
    }
}
