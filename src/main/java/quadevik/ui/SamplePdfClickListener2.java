/*
 * Downloads the sample PDF from the WebDetails screen when network is available, naming the file
 * after the last path segment of sampleUrl. A null or empty sampleUrl does nothing, and offline
 * only a toast is shown.
 */
package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.WebDetails;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class SamplePdfClickListener2 implements View.OnClickListener {
    public final WebDetails webDetails;


    public SamplePdfClickListener2(WebDetails webDetails) {
        this.webDetails = webDetails;
    }

    @Override
    public final void onClick(View view) {
        WebDetails details = this.webDetails;
        if (CommonUtils.isNetworkAvailable(details)) {
            String sampleUrl = details.sampleUrl;
            if (sampleUrl != null && !sampleUrl.equals("")) {
                // Uses the last segment, so a URL ending in "/samples/intro.pdf" gives
                // "intro.pdf".
                String[] urlParts = details.sampleUrl.split("/");
                details.downloadPdf(details.sampleUrl, urlParts[urlParts.length - 1], "sample_pdf", details.SamplePdfCode);
                return;
            }
            return;
        }
        CommonUtils.showToast(details, details.getResources().getString(R.string.no_network_pdf));
    }
}
