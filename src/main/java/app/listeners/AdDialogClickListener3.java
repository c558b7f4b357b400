/*
 * Click handler for a dialog button on the activity: it shows one interstitial ad when one is
 * available and then closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_others_1;

/**
 * Prefers a loaded interstitial, otherwise falls back to backupAd when present.
 */
public final class AdDialogClickListener3 implements View.OnClickListener{
    public final Main_others_1 activity;
    public final Dialog dialog;

    public AdDialogClickListener3(Main_others_1 activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v){
        Main_others_1 activity = this.activity;
        Dialog dialog = this.dialog;
        // backupAd is checked only for null, not for a loaded state; when neither ad is usable,
        // the click just closes the dialog.
        if(activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()){
            activity.interstitialAd.show();}else{
            if(activity.backupAd != null){
                activity.backupAd.show(activity);}}
        // Dismissal runs in every case, whether or not an ad was shown.
        dialog.dismiss();
    }
}
