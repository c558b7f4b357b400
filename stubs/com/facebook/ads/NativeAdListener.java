// Stand-in for Facebook Audience Network (com.facebook.ads.NativeAdListener): ads never fill.
package com.facebook.ads;

/** Events of a native ad; never called by the stand-in beyond onError. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
