/*
 * Opens the language screen from the books fragment when a network is available, first recording
 * in preferences that the language button was clicked; offline it only shows a toast.
 */
package quadevik.ui;

import android.content.Intent;
import android.view.View;

import com.brinoria.pdf_store.Language_Activity;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class LanguageButtonListener implements View.OnClickListener {

	public final PdfBooksFragment fragment;

	public LanguageButtonListener(PdfBooksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		PdfBooksFragment fragment = this.fragment;
		boolean connected = CommonUtils.isNetworkAvailable(fragment.getActivity());
		if (!connected) {
			String message = fragment.getActivity().getResources().getString(R.string.no_network_pdf);

			CommonUtils.showToast(fragment.getActivity(), message);
		} else {
			fragment.prefs.putString(fragment.getActivity(), "click_lang", "yes");

			// Passes a "from" extra of "home" to the started activity.
			Intent intent = (new Intent(fragment.getActivity(), Language_Activity.class)).putExtra("from", "home");
			fragment.startActivity(intent);
		}

	}

}
