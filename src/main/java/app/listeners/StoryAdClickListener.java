/*
 * Dialog button handler for the story view that shows at most one interstitial and then dismisses
 * the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Story_view;

public final class StoryAdClickListener implements View.OnClickListener{
    public final Main_Story_view activity;
    public final Dialog dialog;

    public StoryAdClickListener(Main_Story_view activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v){
        Main_Story_view activity = this.activity;
        Dialog dialog = this.dialog;

        // The first interstitial must be both non-null and loaded, while admobInterstitial is
        // shown whenever it is non-null, with no loaded check.
        if(activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()){
            activity.interstitialAd.show();}else{
            if(activity.admobInterstitial != null){
                activity.admobInterstitial.show(activity);}}
        // Dismissal happens regardless of which ad, if any, was shown.
        dialog.dismiss();
    }
}
