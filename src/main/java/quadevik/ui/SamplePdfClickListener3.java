/*
 * Downloads a product's sample PDF when a network is available and samplePdfPath is non-empty.
 * Offline it shows a toast, and with a null or empty path it does nothing.
 */
package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.WebDetailsSingle;

import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class SamplePdfClickListener3 implements View.OnClickListener {
    public final WebDetailsSingle details;

    public SamplePdfClickListener3(WebDetailsSingle detailsSingle) {
        this.details = detailsSingle;
    }

    @Override
    public final void onClick(View view) {
        WebDetailsSingle details = this.details;
        if (!CommonUtils.isNetworkAvailable(details)) {
            CommonUtils.showToast(details, details.getResources().getString(R.string.no_network_pdf));
        }
        else if (details.samplePdfPath != null && !details.samplePdfPath.equals("")) {
            // The file name is the last path segment: "samples/x/intro.pdf" gives "intro.pdf", and
            // a path with no slash is used whole.
            String[] sp = details.samplePdfPath.split("/");

            details.downloadPdf(TextUtil.createBuilderOf("https://www.pdfshop.example/pdf_store/admin/")
                            .append(details.samplePdfPath).toString(),
                    sp[sp.length - 1], "sample_pdf1", details.samplePdfTarget);

        }
    }
}
