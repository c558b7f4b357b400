/*
 * Constructing it decodes the logo drawable from the given context's resources; the resulting
 * bitmap is not stored.
 */
package app.profile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class LogoLoader {

    public LogoLoader(Context context) {
        final Resources resources = context.getResources();
        BitmapFactory.decodeResource(resources, R.drawable.logo);
    }
}
