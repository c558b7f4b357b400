/*
 * Downloads the item's second sample PDF, spdf_filename1, when the device is online and that field
 * is not empty.
 */
package quadevik.payment;

import android.content.Context;
import android.view.View;

import quadevik.ui.CommonUtils;
import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class SamplePdfClickListener implements View.OnClickListener {
    public final QuadeVikFragment fragment;
    public final int position;

    @Override
    public final void onClick(View view) {
        QuadeVikFragment quadeVikFragment = this.fragment;
        int i = this.position;
        // Offline, only the no-network toast is shown.
        if (!CommonUtils.isNetworkAvailable(quadeVikFragment.context)) {
            Context context = quadeVikFragment.context;
            CommonUtils.showToast(context, context.getResources().getString(R.string.no_network_pdf));
        } else if (!TextUtil.mapValueEquals(quadeVikFragment.items.get(i), "spdf_filename1", "")) {
            StringBuilder sampleUrlBuilder = TextUtil.createBuilderOf("https://www.pdfshop.example/pdf_store/admin/");
            String sampleUrl = TextUtil.appendMapValue(quadeVikFragment.items.get(i), "spdf_filename1", sampleUrlBuilder);
            // The local name is the second '/'-separated segment, so "samples/s1.pdf" gives
            // "s1.pdf"; the size is passed as text, and the download is tagged sample_pdf1.
            String fileName = quadeVikFragment.items.get(i).get("spdf_filename1").toString().split("/")[1];
            String fileSize = quadeVikFragment.items.get(i).get("spdf_filename1_size").toString();
            quadeVikFragment.downloadPdf(sampleUrl, fileName, "sample_pdf1", fileSize);
        }
    }

    /**
     * position indexes the fragment's items list at click time.
     */
    public SamplePdfClickListener(QuadeVikFragment quadeVikFragment, int i) {
        this.fragment = quadeVikFragment;
        this.position = i;
    }
}
