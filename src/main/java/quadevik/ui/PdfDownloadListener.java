/*
 * With network, downloads the PDF at pdfUrl, naming the file after the URL's last path segment and
 * passing a fixed key and code. A null or empty URL does nothing, and no network shows a toast.
 */
package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.WebDetails;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class PdfDownloadListener implements View.OnClickListener {
    public final WebDetails details;

    public PdfDownloadListener(WebDetails details) {
        this.details = details;
    }

    @Override
    public final void onClick(View v) {
        WebDetails context = details;

        if (!CommonUtils.isNetworkAvailable(context)) {
            CommonUtils.showToast(context, context.getResources().getString(R.string.no_network_pdf));
        } else {
            if (context.pdfUrl != null && !context.pdfUrl.equals("")) {
                // The file name is the last path segment of the URL
                String[] split = context.pdfUrl.split("/");
                // Example: "a/b/book.pdf" splits into three parts, and index 2 gives "book.pdf".
                // Because split drops trailing empty parts, "a/b/" yields "b".
                int lastIndex = split.length - 1;
                context.downloadPdf(context.pdfUrl, split[lastIndex], "sample_pdf1", context.SamplePdf1Code);
            }
        }
    }
}
