/*
 * Dismisses whichever dialog's button fires it. It has no instance fields, so the one static
 * instance can serve any dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.viewpager.widget.ViewPager;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_month_1;

public final class DialogDismissListener3 implements DialogInterface.OnClickListener {
    /**
     * Reuse this shared instance. Creating a new listener per dialog adds nothing.
     */
    public static final DialogDismissListener3 instance = new DialogDismissListener3();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ViewPager viewPager = Temp_month_1.pager;
        dialogInterface.dismiss();
    }
}
