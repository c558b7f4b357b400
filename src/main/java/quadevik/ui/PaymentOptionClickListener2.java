package quadevik.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.util.TextUtil;

import com.brinoria.pdf_store.WebDetails;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Marks the clicked payment option as the single selection within the group of listeners that
 * share these arrays.
 */
public class PaymentOptionClickListener2 implements View.OnClickListener {
    public final WebDetails details;
    public final View[] selectedView;
    public final View[] previousView;
    public final ImageView[] checkIcons;
    public final ImageView checkIcon;
    public final ImageView[] previousCheckIcons;
    public final TextView payText;

    public PaymentOptionClickListener2(WebDetails details, View[] selectedView, View[] previousView,
            ImageView[] checkIcons, ImageView checkIcon, ImageView[] previousCheckIcons, TextView payText) {
        this.details = details;
        this.selectedView = selectedView;
        this.previousView = previousView;
        this.checkIcons = checkIcons;
        this.checkIcon = checkIcon;
        this.previousCheckIcons = previousCheckIcons;
        this.payText = payText;
    }

    @Override
    public void onClick(View view) {
        selectedView[0] = view; // Set clicked view as selected

        // Clicking the already selected option deselects and then reselects it in the same call,
        // so it stays highlighted.
        if (previousView[0] != null) {
            TextUtil.setWebBackground(details, R.drawable.deselect_payment, previousView[0]); // Deselect previous
            previousView[0].clearAnimation();
            previousView[0] = selectedView[0]; // Update previous view to current selection
        } else {
            previousView[0] = selectedView[0]; // Initialize previous if it's the first click
        }

        // Handle Check Icons
        checkIcons[0] = checkIcon; // Set clicked check icon as selected
        // Same rule for the check icons: the earlier icon is reset, and the clicked one becomes
        // "previous" for the next click.
        if (previousCheckIcons[0] != null) {
            previousCheckIcons[0].setImageResource(R.drawable.deselect_check); // Deselect previous check icon
            previousCheckIcons[0] = checkIcons[0]; // Update previous check icon
        } else {
            previousCheckIcons[0] = checkIcons[0]; // Initialize if first use
        }

        // Apply selection background and animation
        TextUtil.setWebBackground(details, R.drawable.select_payment, selectedView[0]);
        checkIcons[0].setImageResource(R.drawable.select_check); // Show selection icon

        // The option zooms once, and the pay text is animated again on every selection.
        selectedView[0].startAnimation(AnimationUtils.loadAnimation(details, R.anim.zoom_out_one_time));
        payText.startAnimation(AnimationUtils.loadAnimation(details, R.anim.zoom_out));
    }

}
