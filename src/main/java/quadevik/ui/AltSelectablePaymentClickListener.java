/*
 * Marks the tapped payment option as chosen: the tapped view is passed to
 * TextUtil.setWebBackground with select_payment, selectedIcon is set to select_check, and the view
 * and animatedText play the zoom_out_one_time and zoom_out animations. The option chosen before is
 * given deselect_payment and deselect_check, and its animation is cleared. Slot 0 of the passed
 * arrays keeps the current and previous view and icon between clicks, so listeners built over the
 * same arrays switch the choice among themselves.
 */
package quadevik.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.util.TextUtil;
import com.brinoria.pdf_store.WebDetails;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class AltSelectablePaymentClickListener implements View.OnClickListener {
    /**
     * Reference to the host activity
     */
    public final WebDetails activity;

    /**
     * Array holding the newly selected view
     */
    public final View[] selectedViews;

    /**
     * Array holding the previously selected view
     */
    public final View[] previousViews;

    /**
     * Array holding the newly selected icon
     */
    public final ImageView[] selectedIcons;

    /**
     * Newly selected check
     */
    public final ImageView selectedIcon;
    /**
     * Array holding the previously selected icon
     */
    public final ImageView[] previousIcons;

    /**
     * Text animated on each selection
     */
    public final TextView animatedText;

    /**
     * Stores the references as given; every array needs at least one element, because only index 0
     * is read and written.
     */
    public AltSelectablePaymentClickListener(WebDetails activity, View[] selectedViews, View[] previousViews, ImageView[] selectedIcons, ImageView selectedIcon, ImageView[] previousIcons, TextView animatedText) {
        this.activity = activity;
        this.selectedViews = selectedViews;
        this.previousViews = previousViews;
        this.selectedIcons = selectedIcons;
        this.selectedIcon = selectedIcon;
        this.previousIcons = previousIcons;
        this.animatedText = animatedText;
    }


    @Override
    public void onClick(View v) {
        // Set first so that both branches below copy the tapped view into previousViews[0], which
        // makes it the view to reset on the next click.
        selectedViews[0] = v;

        // Deselect the previously selected option, if any
        if (previousViews[0] != null) {
            TextUtil.setWebBackground(activity, R.drawable.deselect_payment, previousViews[0]);
            // Tapping the option that is already chosen also takes this path: it is reset here and
            // selected again below, so it ends up selected with its animation restarted.
            previousViews[0].clearAnimation();
            previousViews[0] = selectedViews[0];
        } else {
            previousViews[0] = selectedViews[0];
        }
        selectedIcons[0] = selectedIcon;
        if (previousIcons[0] != null) {
            previousIcons[0].setImageResource(R.drawable.deselect_check);
            previousIcons[0] = selectedIcons[0];
        } else {
            previousIcons[0] = selectedIcons[0];
        }
        TextUtil.setWebBackground(activity, R.drawable.select_payment, selectedViews[0]);
        selectedIcons[0].setImageResource(R.drawable.select_check);
        selectedViews[0].startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_out_one_time));
        animatedText.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_out));
    }
}
