/*
 * Extends Glide's AppGlideModule without overriding anything, so Glide's default options apply.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {
}
