/*
 * Moves the highlight in a list of payment options to the clicked view. The one-element arrays act
 * as shared mutable slots, so listeners built over the same arrays share one current row and one
 * current check icon. A click resets the previous row's background, animation and check icon. It
 * then marks the clicked row and its own checkIcon as selected and animates both the row and
 * labelView.
 */
package quadevik.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.util.TextUtil;

import com.brinoria.pdf_store.WebDetails;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class PaymentSelectListener implements View.OnClickListener {
	public final WebDetails details;
	public final View[] clickedView;
	public final View[] selectedView;
	public final ImageView[] checkIcons;
	public final ImageView checkIcon;
	public final ImageView[] selectedCheckIcons;
	public final TextView labelView;

	public PaymentSelectListener(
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
		// On the first click there is no previous row to reset, so the slot is simply filled.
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
		// The old icon is unchecked before the slot is overwritten; after this step checkIcons and
		// selectedCheckIcons both hold this listener's checkIcon.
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
		// The chosen row plays zoom_out_one_time and labelView plays zoom_out; clearAnimation
		// above stops the row's animation when the selection next moves.
		clickedView0[0].startAnimation(AnimationUtils.loadAnimation(details, R.anim.zoom_out_one_time));
		labelView.startAnimation(AnimationUtils.loadAnimation(details, R.anim.zoom_out));
	}
}
