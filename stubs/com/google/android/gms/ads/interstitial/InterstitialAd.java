// Stand-in for Google Mobile Ads (com.google.android.gms.ads.interstitial.InterstitialAd): ads never fill.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

/** A loaded full-screen ad. No load ever succeeds, so no instance is ever handed out. */
public abstract class InterstitialAd {

    protected InterstitialAd() {
    }

    /** Nothing to show. */
    public void show(Activity activity) {
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }
}
