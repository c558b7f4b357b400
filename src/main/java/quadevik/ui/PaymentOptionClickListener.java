/*
 * Switches the highlighted payment choice to the clicked view. Every listener in a group holds the
 * same one-element arrays for the chosen view and check icon, so one click can undo the earlier
 * choice. The earlier choice loses its selected background, animation and check; the new one gains
 * them, and the label plays a zoom.
 */
package quadevik.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoria.pdf_store.WebDetails;

import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class PaymentOptionClickListener implements View.OnClickListener {

    public final WebDetails details;
    public final View[] selectedViews;
    public final View[] previousViews;
    public final ImageView[] selectedChecks;
    public final ImageView checkImage;
    public final ImageView[] previousChecks;
    public final TextView label;
    //payment Option select
    public PaymentOptionClickListener(WebDetails details,View[] selectedViews,
                                      View[] previousViews,ImageView[] selectedChecks,
                                      ImageView checkImage,ImageView[] previousChecks,
                                      TextView label){
        this.details=details;
        this.selectedViews=selectedViews;
        this.previousViews=previousViews;
        this.selectedChecks=selectedChecks;
        this.checkImage=checkImage;
        this.previousChecks=previousChecks;
        this.label=label;
    }
    @Override
    public void onClick(View v) {
        // Storing v first means the previous slot, updated below, ends up holding the current
        // choice for the next click.
        selectedViews[0] = v;
        if (previousViews[0] == null) {
            previousViews[0] = selectedViews[0];
        } else {
            TextUtil.setWebBackground(details,R.drawable.deselect_payment ,previousViews[0]);
            // Stops an unfinished zoom on the option that is no longer chosen.
            previousViews[0].clearAnimation();
            previousViews[0] = selectedViews[0];
        }
        selectedChecks[0] = checkImage;
        // A null slot means this is the group's first choice, so there is no old icon to reset.
        if (previousChecks[0] == null) {
            previousChecks[0] = selectedChecks[0];
        } else {
            // Update the image resource
            previousChecks[0].setImageResource(R.drawable.deselect_check);
            previousChecks[0] = selectedChecks[0];
        }
        TextUtil.setWebBackground(details,R.drawable.select_payment,selectedViews[0]);
        selectedChecks[0].setImageResource(R.drawable.select_check);
        selectedViews[0].startAnimation(
                AnimationUtils.loadAnimation(details, R.anim.zoom_out_one_time));
        // The label animates on every click, including a repeat click on the option that is
        // already selected.
        label.startAnimation(
                AnimationUtils.loadAnimation(details, R.anim.zoom_out));
    }
}
