package quadevik.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.util.TextUtil;

import com.brinoria.pdf_store.WebDetails;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Keeps one payment option highlighted at a time across all listeners built on the same shared
 * arrays.
 */
public class WebPaymentOptionClickListener implements View.OnClickListener {
    public final WebDetails details;
    public final View[] selectedView;
    public final View[] previousView;
    public final ImageView[] checkIcons;
    public final ImageView checkIcon;
    public final ImageView[] previousCheckIcons;
    public final TextView payText;

    public WebPaymentOptionClickListener(WebDetails details, View[] selectedView, View[] previousView,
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

        // On the first click nothing is deselected. Re-clicking the current option resets it and
        // then highlights it again.
        if (previousView[0] != null) {
            TextUtil.setWebBackground(details, R.drawable.deselect_payment, previousView[0]); // Deselect previous
            previousView[0].clearAnimation();
            previousView[0] = selectedView[0]; // Update previous view to current selection
        } else {
            previousView[0] = selectedView[0]; // Initialize previous if it's the first click
        }

        // Handle Check Icons
        checkIcons[0] = checkIcon; // Set clicked check icon as selected
        // The earlier check icon is cleared before the clicked one is recorded as previous, so at
        // most one shows as checked.
        if (previousCheckIcons[0] != null) {
            previousCheckIcons[0].setImageResource(R.drawable.deselect_check); // Deselect previous check icon
            previousCheckIcons[0] = checkIcons[0]; // Update previous check icon
        } else {
            previousCheckIcons[0] = checkIcons[0]; // Initialize if first use
        }

        // Apply selection background and animation
        TextUtil.setWebBackground(details, R.drawable.select_payment, selectedView[0]);
        checkIcons[0].setImageResource(R.drawable.select_check); // Show selection icon

        // The pay text animates on each selection to draw attention to the pay action.
        selectedView[0].startAnimation(AnimationUtils.loadAnimation(details, R.anim.zoom_out_one_time));
        payText.startAnimation(AnimationUtils.loadAnimation(details, R.anim.zoom_out));
    }
}
