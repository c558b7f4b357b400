// Stand-in for Google Mobile Ads (com.google.android.gms.ads.admanager.AdManagerInterstitialAd): ads never fill.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** An Ad Manager full-screen ad. Every load reports "no fill" to its callback. */
public abstract class AdManagerInterstitialAd extends InterstitialAd {
    /** The SDK's code for "no fill" (AdRequest.ERROR_CODE_NO_FILL). */
    private static final int ERROR_CODE_NO_FILL = 3;

    protected AdManagerInterstitialAd() {
    }

    /** Reports "no fill" on the main looper, as a real asynchronous load would. */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            final AdManagerInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.",
                        "com.google.android.gms.ads"));
            }
        });
    }
}
