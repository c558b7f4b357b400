package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.WebDetailsSingle;

/**
 * Closes the details screen's payment dialog, so that dialog must already exist.
 */
public final /* synthetic */ class DetailsDismissClickListener implements View.OnClickListener {
    public final /* synthetic */ WebDetailsSingle details;

    public /* synthetic */ DetailsDismissClickListener(WebDetailsSingle detailsSingle) {
        this.details = detailsSingle;
    }

    @Override
    public final void onClick(View view) {
        this.details.paymentDialog.dismiss();
    }
}
