// Stand-in for Facebook Audience Network (com.facebook.ads.AdListener): ads never fill.
package com.facebook.ads;

/** Load events of an ad. With the stand-in only onError is ever called. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
