/*
 * Marks the tapped payment option as chosen on the WebDetailsSingle screen and clears the last
 * one. Its selected and previous cells are one-element arrays owned by the caller. Listeners built
 * with the same arrays form one single-choice group, because each sees what the others wrote. A
 * tap resets the old option's background, animation and check, then highlights the new option,
 * sets its check and animates it along with the text view.
 */
package quadevik.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoria.pdf_store.WebDetailsSingle;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class SingleOptionSelectorA implements View.OnClickListener {
    public final WebDetailsSingle singleActivity;
    public final View[] selectedViews, previousViews;
    public final ImageView[] selectedChecks, previousChecks;
    public final ImageView selectedCheck;
    public final TextView animatedText;

    public SingleOptionSelectorA(WebDetailsSingle activity, View[] selectedViews, View[] previousViews, ImageView[] selectedChecks, ImageView selectedCheck, ImageView[] previousChecks, TextView animatedText) {
        this.singleActivity = activity;
        this.selectedViews = selectedViews;
        this.previousViews = previousViews;
        this.selectedChecks = selectedChecks;
        this.selectedCheck = selectedCheck;
        this.previousChecks = previousChecks;
        this.animatedText = animatedText;
    }

    @Override
    public void onClick(View v) {
        // previous takes the new view right after the old one is reset, so the next tap knows what
        // to clear. Tapping the same option twice resets it and then re-highlights it.
        selectedViews[0] = v;
        if (previousViews[0] != null) {
            previousViews[0].setBackground(singleActivity.getResources().getDrawable(R.drawable.deselect_payment));
            previousViews[0].clearAnimation();
            previousViews[0] = selectedViews[0];
        } else {
            previousViews[0] = selectedViews[0];
        }


        selectedChecks[0] = selectedCheck;
        if (previousChecks[0] != null) {
            previousChecks[0].setImageResource(R.drawable.deselect_check);
            previousChecks[0] = selectedChecks[0];
        } else {
            previousChecks[0] = selectedChecks[0];
        }


        selectedViews[0].setBackground(singleActivity.getResources().getDrawable(R.drawable.select_payment));
        selectedChecks[0].setImageResource(R.drawable.select_check);
        selectedViews[0].startAnimation(AnimationUtils.loadAnimation(singleActivity, R.anim.zoom_out_one_time));
        animatedText.startAnimation(AnimationUtils.loadAnimation(singleActivity, R.anim.zoom_out));
    }
}
