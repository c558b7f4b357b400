package quadevik.payment;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * A listener to handle the selection of a payment option.
 *
 * This class updates the UI when a payment option is selected, including changing
 * backgrounds and icons, and ensures that only one option can be active at a time.
 * It also animates the given text view.
 */
public class PaymentOptionSelectorOne implements View.OnClickListener {
        /**
         * Each array field is a one-element slot shared by every option listener built over it,
         * which is how only one option stays highlighted at a time.
         */
        public final QuadeVikFragment screen;
        public final View[] clickedViews;
        public final View[] selectedViews;
        public final ImageView[] checkIcons;
        public final ImageView checkIcon;
        public final ImageView[] lastCheckIcons;
        public final TextView animatedText;

        /**
         * Every array must have at least one element; slot 0 may start null before any option is
         * clicked.
         */
        public PaymentOptionSelectorOne(QuadeVikFragment screen, View[] clickedViews, View[] selectedViews, ImageView[] checkIcons, ImageView checkIcon, ImageView[] lastCheckIcons, TextView animatedText) {
            this.screen = screen;
            this.clickedViews = clickedViews;
            this.selectedViews = selectedViews;
            this.checkIcons = checkIcons;
            this.checkIcon = checkIcon;
            this.lastCheckIcons = lastCheckIcons;
            this.animatedText = animatedText;
        }

        @Override
        public void onClick(View view) {
            this.clickedViews[0] = view;
            // If a view was previously selected, reset its style
            if (this.selectedViews[0] != null) {
                // Clicking the same view again deselects it here and selects it again below, so it
                // ends up selected.
                TextUtil.setViewBackgroundFromContext(this.screen.context, R.drawable.deselect_payment, this.selectedViews[0]); // Deselect the previous view
                this.selectedViews[0].clearAnimation();
                this.selectedViews[0] = this.clickedViews[0]; // Update the currently selected view
            } else {
                this.selectedViews[0] = this.clickedViews[0]; // Select the current view
            }
            // Slot 0 must hold this option's icon before the branch below copies it into
            // lastCheckIcons.
            this.checkIcons[0] = this.checkIcon;
            // If a check icon was previously selected, reset its style
            if (this.lastCheckIcons[0] != null) {
                this.lastCheckIcons[0].setImageResource(R.drawable.deselect_check); // Deselect the previous check icon
                this.lastCheckIcons[0] = this.checkIcons[0]; // Update the currently selected check icon
            } else {
                this.lastCheckIcons[0] = this.checkIcons[0]; // Select the current check icon
            }
            // Selection is styled after the deselect steps; in the other order, a repeat click
            // would leave the option looking deselected.
            TextUtil.setViewBackgroundFromContext(this.screen.context, R.drawable.select_payment, this.clickedViews[0]); // Select the current view
            this.checkIcons[0].setImageResource(R.drawable.select_check); // Select the current check icon
            this.clickedViews[0].startAnimation(AnimationUtils.loadAnimation(this.screen.context, R.anim.zoom_out_one_time)); // Start one-time zoom-out animation for the clicked view
            // The text animation restarts on every click, including repeat clicks.
            this.animatedText.startAnimation(AnimationUtils.loadAnimation(this.screen.context, R.anim.zoom_out)); // Start zoom-out animation for the animated text

        }
}
