// Stand-in for Facebook Audience Network (com.facebook.ads.InterstitialAdListener): ads never fill.
package com.facebook.ads;

/** Events of a full-screen ad; never called by the stand-in, since no ad is ever shown. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
