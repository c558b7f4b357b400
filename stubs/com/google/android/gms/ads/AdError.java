// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdError): ads never fill.
package com.google.android.gms.ads;

/** Why an ad failed. */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
