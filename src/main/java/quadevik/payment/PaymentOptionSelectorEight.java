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
 * This class changes the selected view's background and check icon and
 * triggers UI animations for visual feedback.
 */
public class PaymentOptionSelectorEight implements View.OnClickListener {
        /**
         * The array fields are one-element slots shared with the other option listeners, so
         * updating slot 0 moves the single selection.
         */
        public final QuadeVikFragment screen;
        public final View[] clickedViews;
        public final View[] selectedViews;
        public final ImageView[] checkIcons;
        public final ImageView checkIcon;
        public final ImageView[] lastCheckIcons;
        public final TextView animatedText;

        /**
         * Each array must have at least one element; slot 0 is null before any option is clicked.
         */
        public PaymentOptionSelectorEight(QuadeVikFragment screen, View[] clickedViews, View[] selectedViews, ImageView[] checkIcons, ImageView checkIcon, ImageView[] lastCheckIcons, TextView animatedText) {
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
            // Written first because every later step reads the clicked view from this slot.
            this.clickedViews[0] = view;
            // If a view was previously selected, reset its style
            if (this.selectedViews[0] != null) {
                TextUtil.setViewBackgroundFromContext(this.screen.context, R.drawable.deselect_payment, this.selectedViews[0]); // Deselect the previous view
                // This stops the zoom that was started when that view was selected.
                this.selectedViews[0].clearAnimation();
                this.selectedViews[0] = this.clickedViews[0]; // Update the currently selected view
            } else {
                this.selectedViews[0] = this.clickedViews[0]; // Select the current view
            }
            // Must precede the branch below, which copies this slot into lastCheckIcons.
            this.checkIcons[0] = this.checkIcon;
            // If a check icon was previously selected, reset its style
            if (this.lastCheckIcons[0] != null) {
                this.lastCheckIcons[0].setImageResource(R.drawable.deselect_check); // Deselect the previous check icon
                this.lastCheckIcons[0] = this.checkIcons[0]; // Update the currently selected check icon
            } else {
                this.lastCheckIcons[0] = this.checkIcons[0]; // Select the current check icon
            }
            // Runs after the resets, so clicking the current option again leaves it selected
            // instead of cleared.
            TextUtil.setViewBackgroundFromContext(this.screen.context, R.drawable.select_payment, this.clickedViews[0]); // Select the current view
            this.checkIcons[0].setImageResource(R.drawable.select_check); // Select the current check icon
            this.clickedViews[0].startAnimation(AnimationUtils.loadAnimation(this.screen.context, R.anim.zoom_out_one_time)); // Start one-time zoom-out animation for the clicked view
            // The text animation restarts on each click, including repeat clicks.
            this.animatedText.startAnimation(AnimationUtils.loadAnimation(this.screen.context, R.anim.zoom_out)); // Start zoom-out animation for the animated text

        }
}
