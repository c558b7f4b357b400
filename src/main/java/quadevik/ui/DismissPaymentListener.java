/*
 * Closes the activity's payment dialog on click, reading the paymentDialog field at click time
 * rather than at construction.
 */
package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.WebDetailsSingle;

public final class DismissPaymentListener implements View.OnClickListener {

	public final WebDetailsSingle activity;

	public DismissPaymentListener(WebDetailsSingle activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.paymentDialog.dismiss();
	}

}
