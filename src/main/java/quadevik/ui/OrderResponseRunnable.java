/*
 * Handles the reply to an order request. It parses results[0] as a JSON array, takes its first
 * object, stores the order id and last id on the owning screen, and hands the payload on to
 * processOrder; afterwards it dismisses the shared progress dialog.
 */
package quadevik.ui;

import android.widget.Toast;

import com.brinoria.pdf_store.WebDetails.OrderTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderResponseRunnable implements Runnable {

	public final OrderTask task;

	public final String[] results;

	public final String payload;

	public OrderResponseRunnable(OrderTask task, String[] results, String payload) {
		this.task = task;
		this.results = results;
		this.payload = payload;
	}

	@Override
	public final void run() {
		OrderTask task = this.task;
		String[] results = this.results;
		String payload = this.payload;
		System.out.println("onPostExecute");
		// A null result skips parsing and goes straight to dismissing the dialog.
		if (results[0] != null) {
			try {
				JSONObject order;
				JSONArray resultArray = new JSONArray(results[0]);
				order = resultArray.getJSONObject(0);
				task.webDetails.orderId = order.getString("ORDER_ID");
				task.webDetails.lastId = order.getString("last_id");
				task.webDetails.processOrder(payload);
			} catch (
					JSONException ex) {
				ex.printStackTrace();
				// Reached on malformed JSON or a missing key, so processOrder is not called.
				Toast.makeText(task.webDetails, "Could not create the order. Please try again.", Toast.LENGTH_LONG).show();
			}

		}

		// Runs on both paths; any failure while dismissing is printed and ignored.
		try {
			CommonUtils.progressDialog.dismiss();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
