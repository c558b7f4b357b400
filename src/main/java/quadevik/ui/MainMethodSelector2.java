/*
 * Moves the selected look from the previously chosen payment method to the tapped one, then
 * animates the tapped view and the title. The selection is kept in one-element arrays from the
 * constructor, and listeners sharing those arrays share one current view and one current check
 * image. The view comes from the click, while the check image is fixed for each listener.
 */
package quadevik.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoria.pdf_store.MainActivity;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class MainMethodSelector2 implements View.OnClickListener {
    public final MainActivity activity;
    public final View[] selectedViews;
    public final View[] previousViews;
    public final ImageView[] selectedChecks;
    public final ImageView selectedCheck;
    public final ImageView[] previousChecks;
    public final TextView titleView;

    public MainMethodSelector2(
            MainActivity activity,
            View[] selectedViews, View[] previousViews,
            ImageView[] selectedChecks, ImageView selectedCheckImg,
            ImageView[] previousChecks, TextView titleText) {

        this.activity = activity;
        this.selectedViews = selectedViews;
        this.previousViews = previousViews;
        this.selectedChecks = selectedChecks;
        this.selectedCheck = selectedCheckImg;
        this.previousChecks = previousChecks;
        this.titleView = titleText;
    }

    @Override
    public void onClick(View v) {
        selectedViews[0] = v;

        // On the first tap there is nothing to deselect, so slot 0 just records the tapped view.
        // Later taps reset the old view's background and stop its running animation before
        // recording the new one.
        if (previousViews[0] != null) {
            previousViews[0].setBackground(
                    activity.getResources().getDrawable(R.drawable.deselect_payment));
            previousViews[0].clearAnimation();
            previousViews[0] = selectedViews[0];
        } else {
            previousViews[0] = selectedViews[0];
        }

        selectedChecks[0] = selectedCheck;

        // Check images follow the same pattern: the old one gets the deselect image, then the slot
        // takes this listener's check.
        if (previousChecks[0] != null) {
            previousChecks[0].setImageResource(R.drawable.deselect_check);
            previousChecks[0] = selectedChecks[0];
        } else {
            previousChecks[0] = selectedChecks[0];
        }

        selectedViews[0].setBackground(
                activity.getResources().getDrawable(R.drawable.select_payment));
        selectedChecks[0].setImageResource(R.drawable.select_check);

        selectedViews[0].startAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.zoom_out_one_time));
        titleView.startAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.zoom_out));
    }
}
