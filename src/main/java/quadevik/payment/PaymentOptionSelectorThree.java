package quadevik.payment;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Selects one payment option. The one-element array fields are shared slots, so every listener
 * built over them updates the same single selection.
 */
public class PaymentOptionSelectorThree implements View.OnClickListener {
        public final QuadeVikFragment screen;
        public final View[] clickedViews;
        public final View[] selectedViews;
        public final ImageView[] checkIcons;
        public final ImageView checkIcon;
        public final ImageView[] lastCheckIcons;
        public final TextView animatedText;

        /**
         * All arrays need at least one element; slot 0 starts null and is filled by the first
         * click.
         */
        public PaymentOptionSelectorThree(QuadeVikFragment screen, View[] clickedViews, View[] selectedViews, ImageView[] checkIcons, ImageView checkIcon, ImageView[] lastCheckIcons, TextView animatedText) {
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

            // On a repeat click the previous view is the clicked view, so it is reset here and
            // restyled as selected below.
            if (this.selectedViews[0] != null) {
                TextUtil.setViewBackgroundFromContext(this.screen.context, R.drawable.deselect_payment, this.selectedViews[0]); // Deselect the previous view
                this.selectedViews[0].clearAnimation();
                this.selectedViews[0] = this.clickedViews[0]; // Update the currently selected view
            } else {
                this.selectedViews[0] = this.clickedViews[0]; // Select the current view
            }

            // Set before the branch so the slot copied into lastCheckIcons is this option's icon.
            this.checkIcons[0] = this.checkIcon;

            if (this.lastCheckIcons[0] != null) {
                this.lastCheckIcons[0].setImageResource(R.drawable.deselect_check); // Deselect the previous check icon
                this.lastCheckIcons[0] = this.checkIcons[0]; // Update the currently selected check icon
            } else {
                this.lastCheckIcons[0] = this.checkIcons[0]; // Select the current check icon
            }

            // The select styling follows the deselect steps; reversing them would undo a repeat
            // selection.
            TextUtil.setViewBackgroundFromContext(this.screen.context, R.drawable.select_payment, this.clickedViews[0]); // Select the current view
            this.checkIcons[0].setImageResource(R.drawable.select_check); // Select the current check icon
            this.clickedViews[0].startAnimation(AnimationUtils.loadAnimation(this.screen.context, R.anim.zoom_out_one_time)); // Start one-time zoom-out animation for the clicked view
            // Runs on every click, restarting the text animation.
            this.animatedText.startAnimation(AnimationUtils.loadAnimation(this.screen.context, R.anim.zoom_out)); // Start zoom-out animation for the animated text

        }
}
