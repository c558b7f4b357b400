/*
 * Closes the payment dialog of a single-product details screen on click; paymentDialog must
 * already be created.
 */
package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.WebDetailsSingle;

public final class DetailsDismissClickListener implements View.OnClickListener {
    public final WebDetailsSingle details;

    public DetailsDismissClickListener(WebDetailsSingle detailsSingle) {
        this.details = detailsSingle;
    }

    @Override
    public final void onClick(View view) {
        this.details.paymentDialog.dismiss();
    }
}
