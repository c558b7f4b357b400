/*
 * Click handler for a dialog button in Webview_Activity1 that shows one interstitial and then
 * closes the dialog. It uses interstitialAd when that ad is non-null and loaded, and otherwise
 * uses admobInterstitial if present.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Webview_Activity1;

public final class WebviewAdDialogClickListener implements View.OnClickListener {
    public WebviewAdDialogClickListener(Webview_Activity1 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Webview_Activity1 activity = this.activity;
        Dialog dialog = this.dialog;
        if (activity.interstitialAd == null || !activity.interstitialAd.isAdLoaded()) {
            if (activity.admobInterstitial != null) {
                activity.admobInterstitial.show(activity);
            }
        } else {
            activity.interstitialAd.show();
        }
        // The dialog is dismissed on every path, including when neither ad is available.
        dialog.dismiss();
    }

    public final Webview_Activity1 activity;
    public final Dialog dialog;
}
