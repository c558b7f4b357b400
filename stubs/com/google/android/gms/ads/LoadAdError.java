// Stand-in for Google Mobile Ads (com.google.android.gms.ads.LoadAdError): ads never fill.
package com.google.android.gms.ads;

/** Why a load failed. The stand-in only ever reports "no fill". */
public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
