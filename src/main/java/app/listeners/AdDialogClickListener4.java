/*
 * On a click, shows the activity's interstitial ad if one is held and loaded, or else its banner
 * ad, then dismisses the given dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_rasipalan;

public final class AdDialogClickListener4 implements View.OnClickListener {
  public final Main_rasipalan activity;
  public final Dialog dialog;

  public AdDialogClickListener4(Main_rasipalan activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // The dialog is dismissed in every case, even when neither ad exists.
    if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
      activity.interstitialAd.show();
    } else if (activity.bannerAd != null) {
      activity.bannerAd.show(activity);
    }
    dialog.dismiss();
  }
}
