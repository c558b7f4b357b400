/*
 * Handles a click on a dialog shown by ST_Activity. The dialog is dismissed, then the screen runs
 * its exit flow if its Facebook interstitial is loaded and finishes otherwise. When the Noti_add
 * preference is 1, finishing also resets that flag, sets open_dia2 and opens Main_open in place of
 * this screen.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;

import com.facebook.ads.InterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity;

public final class NotiAdClickListener implements android.view.View.OnClickListener
    {
        public final ST_Activity activity;
        public final Dialog dialog;

        public NotiAdClickListener(ST_Activity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(android.view.View v) {
            ST_Activity a = activity;
            Dialog dg = dialog;
            dg.dismiss();

            // With Noti_add at 1 and no loaded ad, the flag is reset to 0, so a later click takes
            // the plain-finish branch below.
            if (a.prefs.getInt2(a, "Noti_add") == 1) {
                InterstitialAd hh = a.interstitialAd;
                if (hh == null) {
                    a.prefs.putInt2(a.getApplicationContext(), "Noti_add", 0);
                    a.prefs.putInt2(a.getApplicationContext(), "open_dia2", 1);
                    Intent i = new Intent(a, Main_open.class);
                    a.finish();
                    a.startActivity(i);
                } else {
                    if (hh.isAdLoaded()) a.showExitDialog();
                    else {
                        a.prefs.putInt2(a.getApplicationContext(), "Noti_add", 0);
                        a.prefs.putInt2(a.getApplicationContext(), "open_dia2", 1);
                        Intent i = new Intent(a, Main_open.class);
                        a.finish();
                        a.startActivity(i);
                    }
                }
            } else {
                InterstitialAd hh = a.interstitialAd;
                // Without the flag, a missing or unloaded ad simply finishes the screen.
                if (hh == null) a.finish();
                else {
                    if (hh.isAdLoaded()) a.showExitDialog();
                    else a.finish();
                }
            }
        }
    }
