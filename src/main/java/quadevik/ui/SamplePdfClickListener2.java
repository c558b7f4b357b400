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
        WebDetails webDetails2 = this.webDetails;
        if (CommonUtils.isNetworkAvailable(webDetails2)) {
            String str = webDetails2.sampleUrl;
            if (str != null && !str.equals("")) {
                String[] split = webDetails2.sampleUrl.split("/");
                webDetails2.downloadPdf(webDetails2.sampleUrl, split[split.length - 1], "sample_pdf", webDetails2.SamplePdfCode);
                return;
            }
            return;
        }
        CommonUtils.showToast(webDetails2, webDetails2.getResources().getString(R.string.no_network_pdf));
    }
}
