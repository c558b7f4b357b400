// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoadCallback): ads never fill.
package com.google.android.gms.ads;

/** Result of a load. With the stand-in only onAdFailedToLoad is ever called. */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
