// Stand-in for Facebook Audience Network (com.facebook.ads.Ad): ads never fill.
package com.facebook.ads;

/** Any Audience Network ad; listeners receive it back in their callbacks. */
public interface Ad {
}
