package app.listeners;

import android.content.DialogInterface;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class MainDismissListener2 implements DialogInterface.OnDismissListener {
  public final Main_open activity;

  public MainDismissListener2(Main_open activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    // Acts only while dialogFlag is 0. The ad is tried only when the stored Noti_add preference
    // is 0 and an ad object exists. Otherwise it goes straight to continueAfterAd.
    if (activity.dialogFlag == 0) {
      if (Main_open.prefs.getInt(activity, "Noti_add") == 0) {
        if (activity.interstitialAd != null) {
          activity.interstitialAd.show(activity);
        } else {
          activity.continueAfterAd();
        }
      } else {
        activity.continueAfterAd();
      }
    }
  }
}
