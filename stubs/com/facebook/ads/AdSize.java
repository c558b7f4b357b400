// Stand-in for Facebook Audience Network (com.facebook.ads.AdSize): ads never fill.
package com.facebook.ads;

/** Size of a banner. */
public final class AdSize {
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();

    private AdSize() {
    }
}
