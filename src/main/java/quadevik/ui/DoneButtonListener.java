/*
 * Handles a click that leaves the payment status screen. With no network it only shows a toast and
 * the screen stays open; otherwise it finishes the activity.
 */
package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.PayementStatus;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class DoneButtonListener implements View.OnClickListener {

	public final PayementStatus activity;

	public DoneButtonListener(PayementStatus activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		PayementStatus activity = this.activity;
		boolean connected = CommonUtils.isNetworkAvailable(activity);
		if (!connected) {
			String message = activity.getResources().getString(R.string.no_network_pdf);
			CommonUtils.showToast(activity, message);
		} else {
			// Only a "Done" label writes these two preference values; any other label finishes the
			// activity without writing them.
			if (activity.button_text.equals("Done")) {
				activity.prefs.putString(activity, "but_click_load", "onload");
				activity.prefs.putInt(activity, "tabs_pos_but_click", 1);
			}

			this.activity.finish();
		}
	}

}
