/*
 * Click handler that dismisses the dialog passed to its constructor, so each dialog needs its own
 * listener instance.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_month_1;

public final class DismissViewPagerDialogListener implements View.OnClickListener {
    /**
     * Despite its name, this field holds the dialog to close, not an activity.
     */
    public final Dialog activity;

    public DismissViewPagerDialogListener(Dialog dialog) {
        this.activity = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.activity;
        ViewPager viewPager = Temp_month_1.pager;
        dialog.dismiss();
    }
}
