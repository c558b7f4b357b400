/*
 * Downloads the sample PDF of the current product when a network is available, or shows a toast
 * when offline. Nothing happens when the sample path is null or empty.
 */
package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.WebDetailsSingle;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class SamplePdfClickListener implements View.OnClickListener {

	public final WebDetailsSingle activity;

	public SamplePdfClickListener(WebDetailsSingle activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		WebDetailsSingle activity = this.activity;
		if (!CommonUtils.isNetworkAvailable(activity)) {
			CommonUtils.showToast(activity, activity.getResources().getString(R.string.no_network_pdf));
		} else {
			String pdf = this.activity.samplePdfPath;
			if (pdf != null && !pdf.equals("")) {
				// The file name is the last path segment; for example, "files/a/sample.pdf" gives
				// "sample.pdf". The full path is appended to the store's admin base address.
				String[] split = this.activity.samplePdfPath.split("/");
				this.activity.downloadPdf(
						"https://www.pdfshop.example/pdf_store/admin/" + this.activity.samplePdfPath,
						split[split.length - 1],
						"sample_pdf",
						this.activity.downloadView);
			}
		}
	}
}
