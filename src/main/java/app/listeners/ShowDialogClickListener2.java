/*
 * On click, shows the interstitial ad held by Web_Activity and then dismisses the given dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Web_Activity;

public final class ShowDialogClickListener2 implements View.OnClickListener {
    public final Web_Activity activity;
    public final Dialog dialog;

    public ShowDialogClickListener2(Web_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Web_Activity activity = this.activity;
        Dialog dialog = this.dialog;
        // interstitialAd must already be assigned; a null reference throws here, and the dialog
        // then stays open.
        activity.interstitialAd.show();
        dialog.dismiss();
    }
}
