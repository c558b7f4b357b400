/*
 * Handles a tap on a payment method. The previous view and check go back to the deselect
 * drawables, the tapped view and this listener's check get the select ones, and the tapped view
 * and the title animate. The one-element arrays from the constructor carry the choice between taps
 * and between listeners built on the same arrays.
 */
package quadevik.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoria.pdf_store.WebDetailsSingle;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class SingleMethodSelector4 implements View.OnClickListener {
    public final WebDetailsSingle details;
    public final View[] selectedViews;
    public final View[] previousViews;
    public final ImageView[] selectedChecks;
    public final ImageView selectedCheck;
    public final ImageView[] previousChecks;
    public final TextView titleView;

    public SingleMethodSelector4(
            WebDetailsSingle details,
            View[] selectedViews, View[] previousViews,
            ImageView[] selectedChecks, ImageView selectedCheckImg,
            ImageView[] previousChecks, TextView titleText) {

        this.details = details;
        this.selectedViews = selectedViews;
        this.previousViews = previousViews;
        this.selectedChecks = selectedChecks;
        this.selectedCheck = selectedCheckImg;
        this.previousChecks = previousChecks;
        this.titleView = titleText;
    }

    @Override
    public void onClick(View v) {
        // After this branch, slot 0 of selectedViews always holds the tapped view and
        // previousViews matches it, ready for the next tap.
        selectedViews[0] = v;

        if (previousViews[0] != null) {
            TextUtil.setSingleWebBackground(details, R.drawable.deselect_payment, previousViews[0]);
            previousViews[0].clearAnimation();
            previousViews[0] = selectedViews[0];
        } else {
            previousViews[0] = selectedViews[0];
        }

        // Each listener has one fixed check image, so the view comes from the click but the check
        // comes from construction.
        selectedChecks[0] = selectedCheck;

        if (previousChecks[0] != null) {
            previousChecks[0].setImageResource(R.drawable.deselect_check);
            previousChecks[0] = selectedChecks[0];
        } else {
            previousChecks[0] = selectedChecks[0];
        }

        TextUtil.setSingleWebBackground(details, R.drawable.select_payment, selectedViews[0]);
        selectedChecks[0].setImageResource(R.drawable.select_check);

        // zoom_out_one_time plays on the new view, and the old view's animation was already
        // cleared above.
        selectedViews[0].startAnimation(
                AnimationUtils.loadAnimation(details, R.anim.zoom_out_one_time));
        titleView.startAnimation(
                AnimationUtils.loadAnimation(details, R.anim.zoom_out));
    }
}
