/*
 * Closes the payment dialog that BuyButtonClickListener stored on the WebDetails activity when the
 * close image is tapped.
 */
package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.WebDetails;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final WebDetails activity;

    @Override
    public final void onClick(View view) {
        this.activity.paymentDialog.dismiss();
    }

    public DialogDismissClickListener(WebDetails webDetails) {
        this.activity = webDetails;
    }
}
