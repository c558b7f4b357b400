/*
 * Marks the tapped payment-method row as chosen on the WebDetailsSingle screen and resets the one
 * chosen before. The four single-element arrays are shared by reference with the other row
 * listeners: the selected cells track the row just tapped and its check image, the previous cells
 * the row highlighted last.
 */
package quadevik.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoria.pdf_store.WebDetailsSingle;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class PaymentOptionSelectorC implements View.OnClickListener {
    public final WebDetailsSingle activity;
    public final View[] selectedView;
    public final View[] previousView;
    public final ImageView[] selectedCheck;
    public final ImageView checkImage;
    public final ImageView[] previousCheck;
    public final TextView payButton;

    public PaymentOptionSelectorC(WebDetailsSingle activity, View[] selectedView, View[] previousView, ImageView[] selectedCheck, ImageView checkImage, ImageView[] previousCheck, TextView payButton) {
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
        // Set first, so later code in this method and other readers of the cell see this tap.
        selectedView[0] = view;
        // The first tap finds null and skips the reset. Any later tap restores the old row's
        // deselect_payment background and clears its animation before the cell advances.
        if (previousView[0] != null) {
            TextUtil.setSingleWebBackground(activity, R.drawable.deselect_payment, previousView[0]);
            previousView[0].clearAnimation();
            previousView[0] = selectedView[0];
        } else {
            previousView[0] = selectedView[0];
        }
        selectedCheck[0] = checkImage;
        // For example, with row A selected, tapping B sets A's image to deselect_check, and
        // previousCheck then refers to B's image.
        if (previousCheck[0] != null) {
            previousCheck[0].setImageResource(R.drawable.deselect_check);
            previousCheck[0] = selectedCheck[0];
        } else {
            previousCheck[0] = selectedCheck[0];
        }
        // Applied after the reset, so tapping the current row again leaves it selected.
        TextUtil.setSingleWebBackground(activity, R.drawable.select_payment, selectedView[0]);
        selectedCheck[0].setImageResource(R.drawable.select_check);
        selectedView[0].startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_out_one_time));
        // The row gets the one-time zoom animation; the pay button gets zoom_out.
        payButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_out));
    }
}
