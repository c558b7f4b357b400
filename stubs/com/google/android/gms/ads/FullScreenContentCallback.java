// Stand-in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback): ads never fill.
package com.google.android.gms.ads;

/** Events of a shown full-screen ad; never called by the stand-in, since no ad is ever shown. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
