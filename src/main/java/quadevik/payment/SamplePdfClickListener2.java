package quadevik.payment;

import android.content.Context;
import android.view.View;

import app.text.util.TextUtil;
import quadevik.ui.CommonUtils;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Handles the click event for downloading sample PDFs.
 * This listener first checks for network connectivity and then proceeds to download
 * the sample PDF associated with the clicked item.
 */
public final class SamplePdfClickListener2 implements View.OnClickListener {
    /**
     * Position is fixed when the listener is built and indexes host.items; the list must still hold
     * that index when the click arrives.
     */
    public final QuadeVikFragment screen;
    public final int position;

    public SamplePdfClickListener2(QuadeVikFragment screen, int position) {
        this.screen = screen;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        QuadeVikFragment host = this.screen;
        int index = this.position;
        // The network check comes first, so nothing is read from the product map while offline.
        if (!CommonUtils.isNetworkAvailable(host.context)) {
            Context context = host.context;
            CommonUtils.showToast(context, context.getResources().getString(R.string.no_network_pdf));
            return;
        }
        // "spdf_filename" wins; "spdf_filename1" is used only when the first is empty, and when
        // both are empty the click does nothing.
        if (!TextUtil.mapValueEquals(host.items.get(index), "spdf_filename", "")) {
            StringBuilder urlBuilder = TextUtil.createBuilderOf("https://www.bookstore.example/pdf_store/admin/");
            String url = TextUtil.appendMapValue(host.items.get(index), "spdf_filename", urlBuilder);
            // Extract the filename from the URL for the download
            String fileName = host.items.get(index).get("spdf_filename").toString().split("/")[1];
            String sampleType = "sample_pdf";
            String fileSize = host.items.get(index).get("spdf_filename_size").toString();
            host.downloadPdf(url, fileName, sampleType, fileSize);
        } else if (!TextUtil.mapValueEquals(host.items.get(index), "spdf_filename1", "")) {
            StringBuilder urlBuilder = TextUtil.createBuilderOf("https://www.bookstore.example/pdf_store/admin/");
            String url = TextUtil.appendMapValue(host.items.get(index), "spdf_filename1", urlBuilder);
            // The stored value must contain a '/': the part after the first slash becomes the file
            // name, so "samples/a.pdf" gives "a.pdf"; with no slash, index [1] throws.
            String fileName = host.items.get(index).get("spdf_filename1").toString().split("/")[1];
            // The sample type records which of the two keys supplied the file, and the size is
            // read from the key that matches it.
            String sampleType = "sample_pdf1";
            String fileSize = host.items.get(index).get("spdf_filename1_size").toString();
            host.downloadPdf(url, fileName, sampleType, fileSize);
        }
    }
}
