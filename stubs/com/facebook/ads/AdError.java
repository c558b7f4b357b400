// Stand-in for Facebook Audience Network (com.facebook.ads.AdError): ads never fill.
package com.facebook.ads;

/** Why a load failed. The stand-in only ever reports "no fill". */
public class AdError {
    static final AdError NO_FILL = new AdError(1001, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
