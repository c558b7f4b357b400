/*
 * Starts payment for the method the user picked, read from the one-element selectedView array.
 * Without a selection, or without a network, it only shows a toast and nothing starts.
 */
package quadevik.ui;

import android.view.View;
import android.widget.Toast;

import app.text.util.TextUtil;

import com.brinoria.pdf_store.WebDetailsSingle;

import java.net.URLEncoder;

public final class PaymentClickListener implements View.OnClickListener {

	public final WebDetailsSingle activity;

	public final View[] selectedView;

	public PaymentClickListener(WebDetailsSingle activity, View[] selectedView) {
		this.activity = activity;
		this.selectedView = selectedView;
	}

	@Override
	public final void onClick(View v) {
		WebDetailsSingle activity = this.activity;
		View[] selectedView = this.selectedView;
		if (selectedView[0] != null) {
			// The tag of the chosen view picks the route. "other_payment" loads the payment URL;
			// any other tag is passed to payWithMethod.
			if (TextUtil.viewTagEquals(selectedView[0], "other_payment")) {
				if (CommonUtils.isNetworkAvailable(activity)) {
					try {
						// Appends the stored mobile number, URL-encoded as UTF-8, and the campaign
						// to the payment URL. If building that text throws, the assignment never
						// happens, the URL stays as it was, and payment still starts.
						activity.paymentUrl += "&phonenumber=" + URLEncoder.encode("" + activity.prefs.getString(activity, "mobile_no"), "UTF-8") + "&campaign=" + activity.campaign;
					} catch (Exception ignore) {
					}
					activity.startPayment(activity.paymentUrl, activity.productId);
					// On this path the dialog is closed after the payment starts.
					activity.paymentDialog.dismiss();
				} else {
					Toast.makeText(activity, "Sorry, You have no internet access", Toast.LENGTH_SHORT).show();
				}
			} else {
				if (CommonUtils.isNetworkAvailable(activity)) {
					// The view's tag string is the method name passed to payWithMethod; the dialog
					// stays open on this path.
					activity.payWithMethod("" + selectedView[0].getTag().toString());
				} else {
					Toast.makeText(activity, "Sorry, You have no internet access", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Toast.makeText(activity, "Please select Any One Payment Method", Toast.LENGTH_SHORT).show();
		}
	}

}
