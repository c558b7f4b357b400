/*
 * Highlights one payment-method row on the WebDetailsSingle screen and un-highlights the previous
 * one. State lives in four single-element arrays shared with the other row listeners: selectedView
 * and selectedCheck for the row just tapped, and previousView and previousCheck for the row marked
 * before.
 */
package quadevik.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoria.pdf_store.WebDetailsSingle;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class PaymentOptionSelectorB implements View.OnClickListener {
    public final WebDetailsSingle activity;
    public final View[] selectedView;
    public final View[] previousView;
    public final ImageView[] selectedCheck;
    public final ImageView checkImage;
    public final ImageView[] previousCheck;
    public final TextView payButton;

    public PaymentOptionSelectorB(WebDetailsSingle activity, View[] selectedView, View[] previousView, ImageView[] selectedCheck, ImageView checkImage, ImageView[] previousCheck, TextView payButton) {
        this.activity = activity;
        this.selectedView = selectedView;
        this.previousView = previousView;
        this.selectedCheck = selectedCheck;
        this.checkImage = checkImage;
        this.previousCheck = previousCheck;
        this.payButton = payButton;
    }

    @Override
    public void onClick(View view) {
        // Recorded before the reset below, so the shared cell already names the new row.
        selectedView[0] = view;
        // A null previous cell means this is the first tap and there is nothing to clear.
        // Otherwise the old row gets deselect_payment and loses its animation, then the cell is
        // moved on.
        if (previousView[0] != null) {
            TextUtil.setSingleWebBackground(activity, R.drawable.deselect_payment, previousView[0]);
            previousView[0].clearAnimation();
            previousView[0] = selectedView[0];
        } else {
            previousView[0] = selectedView[0];
        }
        selectedCheck[0] = checkImage;
        // If row A was chosen and row B is tapped, A's check image turns to deselect_check and the
        // cell then points at B's image.
        if (previousCheck[0] != null) {
            previousCheck[0].setImageResource(R.drawable.deselect_check);
            previousCheck[0] = selectedCheck[0];
        } else {
            previousCheck[0] = selectedCheck[0];
        }
        // Runs after the deselect step, so a repeat tap on the same row ends with that row still
        // selected.
        TextUtil.setSingleWebBackground(activity, R.drawable.select_payment, selectedView[0]);
        selectedCheck[0].setImageResource(R.drawable.select_check);
        selectedView[0].startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_out_one_time));
        // The pay button is animated on every tap to draw attention to it after a choice.
        payButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_out));
    }
}
