/*
 * Moves the payment-option highlight to the clicked view, sharing the current row and check icon
 * with other listeners through one-element arrays. A click first resets the previously selected
 * row's background, animation and check icon. It then selects the clicked row and this listener's
 * checkIcon, and animates the row and labelView.
 */
package quadevik.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.util.TextUtil;

import com.brinoria.pdf_store.WebDetails;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class PaymentSelectListener2 implements View.OnClickListener {
	public final WebDetails details;
	public final View[] clickedView;
	public final View[] selectedView;
	public final ImageView[] checkIcons;
	public final ImageView checkIcon;
	public final ImageView[] selectedCheckIcons;
	public final TextView labelView;

	public PaymentSelectListener2(
			WebDetails details,
			View[] clickedView,
			View[] selectedView,
			ImageView[] checkIcons,
			ImageView checkIcon,
			ImageView[] selectedCheckIcons,
			TextView labelView) {
		this.details = details;
		this.clickedView = clickedView;
		this.selectedView = selectedView;
		this.checkIcons = checkIcons;
		this.checkIcon = checkIcon;
		this.selectedCheckIcons = selectedCheckIcons;
		this.labelView = labelView;
	}

	@Override
	public void onClick(View v) {
		View[] clickedView = this.clickedView;
		clickedView[0] = v;
		View[] selectedView = this.selectedView;
		// When the slot is empty this is the first choice, and there is nothing to deselect.
		if (selectedView[0] != null) {
			TextUtil.setWebBackground(
					details,
					R.drawable.deselect_payment,
					selectedView[0]);
			selectedView[0].clearAnimation();
			selectedView[0] = clickedView[0];
		} else {
			selectedView[0] = clickedView[0];
		}
		ImageView[] checkIcons = this.checkIcons;
		checkIcons[0] = checkIcon;
		ImageView[] selectedCheckIcons = this.selectedCheckIcons;
		View[] clickedView0 = this.clickedView;
		// The previous icon is unchecked before the slot is replaced. After this step both icon
		// arrays refer to this listener's checkIcon.
		if (selectedCheckIcons[0] != null) {
			selectedCheckIcons[0].setImageResource(R.drawable.deselect_check);
			selectedCheckIcons[0] = checkIcons[0];
		} else {
			selectedCheckIcons[0] = checkIcons[0];
		}
		TextUtil.setWebBackground(
				details,
				R.drawable.select_payment,
				clickedView0[0]);
		checkIcons[0].setImageResource(R.drawable.select_check);
		// The row gets the one-time zoom and the label the zoom_out animation. The next selection
		// change clears the row animation through clearAnimation.
		clickedView0[0].startAnimation(AnimationUtils.loadAnimation(details, R.anim.zoom_out_one_time));
		labelView.startAnimation(AnimationUtils.loadAnimation(details, R.anim.zoom_out));
	}
}
