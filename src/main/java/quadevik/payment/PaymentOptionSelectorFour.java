package quadevik.payment;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Selects one payment option; the one-element array fields are shared slots that keep a single
 * choice across all option listeners.
 */
public class PaymentOptionSelectorFour implements View.OnClickListener {
        public final QuadeVikFragment screen;
        public final View[] clickedViews;
        public final View[] selectedViews;
        public final ImageView[] checkIcons;
        public final ImageView checkIcon;
        public final ImageView[] lastCheckIcons;
        public final TextView animatedText;

        /**
         * Every array must have length of at least one; slot 0 is null until the first option is
         * clicked.
         */
        public PaymentOptionSelectorFour(QuadeVikFragment screen, View[] clickedViews, View[] selectedViews, ImageView[] checkIcons, ImageView checkIcon, ImageView[] lastCheckIcons, TextView animatedText) {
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

            if (this.selectedViews[0] != null) {
                TextUtil.setViewBackgroundFromContext(this.screen.context, R.drawable.deselect_payment, this.selectedViews[0]); // Deselect the previous view
                // This stops any zoom still running on the view being deselected.
                this.selectedViews[0].clearAnimation();
                this.selectedViews[0] = this.clickedViews[0]; // Update the currently selected view
            } else {
                this.selectedViews[0] = this.clickedViews[0]; // Select the current view
            }

            // Fill this slot before the branch below copies it into lastCheckIcons.
            this.checkIcons[0] = this.checkIcon;

            // Re-clicking the same option resets its own icon here; it is set back to selected
            // further down.
            if (this.lastCheckIcons[0] != null) {
                this.lastCheckIcons[0].setImageResource(R.drawable.deselect_check); // Deselect the previous check icon
                this.lastCheckIcons[0] = this.checkIcons[0]; // Update the currently selected check icon
            } else {
                this.lastCheckIcons[0] = this.checkIcons[0]; // Select the current check icon
            }

            // Applied last so that the final state is selected even on a repeat click.
            TextUtil.setViewBackgroundFromContext(this.screen.context, R.drawable.select_payment, this.clickedViews[0]); // Select the current view
            this.checkIcons[0].setImageResource(R.drawable.select_check); // Select the current check icon
            this.clickedViews[0].startAnimation(AnimationUtils.loadAnimation(this.screen.context, R.anim.zoom_out_one_time)); // Start one-time zoom-out animation for the clicked view
            this.animatedText.startAnimation(AnimationUtils.loadAnimation(this.screen.context, R.anim.zoom_out)); // Start zoom-out animation for the animated text

        }
}
