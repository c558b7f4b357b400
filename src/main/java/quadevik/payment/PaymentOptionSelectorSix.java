package quadevik.payment;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Selects one payment option. The one-element arrays are shared slots, so all option listeners
 * update one common selection.
 */
public class PaymentOptionSelectorSix implements View.OnClickListener {
        public final QuadeVikFragment screen;
        public final View[] clickedViews;
        public final View[] selectedViews;
        public final ImageView[] checkIcons;
        public final ImageView checkIcon;
        public final ImageView[] lastCheckIcons;
        public final TextView animatedText;

        /**
         * Each array must have at least one element; slot 0 is null before the first click.
         */
        public PaymentOptionSelectorSix(QuadeVikFragment screen, View[] clickedViews, View[] selectedViews, ImageView[] checkIcons, ImageView checkIcon, ImageView[] lastCheckIcons, TextView animatedText) {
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
                // This stops the zoom left running on the previously chosen view.
                this.selectedViews[0].clearAnimation();
                this.selectedViews[0] = this.clickedViews[0]; // Update the currently selected view
            } else {
                this.selectedViews[0] = this.clickedViews[0]; // Select the current view
            }

            // Set before the branch, which copies this slot into lastCheckIcons.
            this.checkIcons[0] = this.checkIcon;

            // On a repeat click this resets the option's own icon, which is selected again below.
            if (this.lastCheckIcons[0] != null) {
                this.lastCheckIcons[0].setImageResource(R.drawable.deselect_check); // Deselect the previous check icon
                this.lastCheckIcons[0] = this.checkIcons[0]; // Update the currently selected check icon
            } else {
                this.lastCheckIcons[0] = this.checkIcons[0]; // Select the current check icon
            }

            // The select styling runs after the resets, so a repeat click ends selected.
            TextUtil.setViewBackgroundFromContext(this.screen.context, R.drawable.select_payment, this.clickedViews[0]); // Select the current view
            this.checkIcons[0].setImageResource(R.drawable.select_check); // Select the current check icon
            this.clickedViews[0].startAnimation(AnimationUtils.loadAnimation(this.screen.context, R.anim.zoom_out_one_time)); // Start one-time zoom-out animation for the clicked view
            this.animatedText.startAnimation(AnimationUtils.loadAnimation(this.screen.context, R.anim.zoom_out)); // Start zoom-out animation for the animated text

        }
}
