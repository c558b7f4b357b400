// Stand-in for Google Mobile Ads (com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback): ads never fill.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

/** Result of AdManagerInterstitialAd.load; only onAdFailedToLoad is ever called. */
public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
