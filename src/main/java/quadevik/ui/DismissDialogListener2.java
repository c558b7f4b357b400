/*
 * Closes the payment dialog held by WebDetails. paymentDialog must already be set, which
 * BuyClickListener does before it wires up this listener.
 */
package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.WebDetails;

public final class DismissDialogListener2 implements View.OnClickListener {
    public final WebDetails webDetails;

    public DismissDialogListener2(WebDetails webDetails) {
        this.webDetails = webDetails;
    }

    @Override
    public final void onClick(View view) {
        this.webDetails.paymentDialog.dismiss();
    }
}
