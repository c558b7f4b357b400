/*
 * Highlights the tapped payment method view and its check image, and unhighlights whichever pair
 * was chosen before. The selection lives in one-element arrays passed to the constructor, so every
 * listener built with the same arrays reads and updates one shared selection. Each listener brings
 * its own fixed check image but takes the view from the click itself.
 */
package quadevik.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoria.pdf_store.MainActivity;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class MainMethodSelector implements View.OnClickListener {
    public final MainActivity activity;
    public final View[] selectedViews;
    public final View[] previousViews;
    public final ImageView[] selectedChecks;
    public final ImageView selectedCheck;
    public final ImageView[] previousChecks;
    public final TextView titleView;

    public MainMethodSelector(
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
        // Slot 0 of each array acts as a mutable cell, so the caller, which keeps the array, sees
        // the new choice.
        selectedViews[0] = v;

        // Move the highlight from the previously chosen method to the tapped one
        if (previousViews[0] != null) {
            previousViews[0].setBackground(
                    activity.getResources().getDrawable(R.drawable.deselect_payment));
            previousViews[0].clearAnimation();
            previousViews[0] = selectedViews[0];
        } else {
            previousViews[0] = selectedViews[0];
        }

        // The check image is the one given to this listener, whichever view was tapped.
        selectedChecks[0] = selectedCheck;

        if (previousChecks[0] != null) {
            previousChecks[0].setImageResource(R.drawable.deselect_check);
            previousChecks[0] = selectedChecks[0];
        } else {
            previousChecks[0] = selectedChecks[0];
        }

        // Select runs after deselect. Tapping the already selected view A first greys A and then
        // highlights it again, so A ends selected. In the reverse order it would end deselected.
        selectedViews[0].setBackground(
                activity.getResources().getDrawable(R.drawable.select_payment));
        selectedChecks[0].setImageResource(R.drawable.select_check);

        selectedViews[0].startAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.zoom_out_one_time));
        titleView.startAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.zoom_out));
    }
}
