/*
 * Handles the reply to an order request by parsing the first response string as a JSON array and
 * reading its first object. ORDER_ID and last_id from that object are copied into the handler's
 * WebDetailsSingle, and then payment starts for the stored product id. A JSON error shows a toast
 * instead of starting payment. Afterwards the shared CommonUtils progress dialog is dismissed.
 */
package quadevik.ui;

import android.widget.Toast;

import com.brinoria.pdf_store.WebDetailsSingle;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderResultTask implements Runnable {
    public final WebDetailsSingle.OrderHandler target;
    public final String[] responses;
    public final String productId;

    public OrderResultTask(WebDetailsSingle.OrderHandler target, String[] responses, String productId) {
        this.target = target;
        this.responses = responses;
        this.productId = productId;
    }

    @Override
    public final void run() {

        WebDetailsSingle.OrderHandler subject = this.target;
        String[] results = this.responses;
        String pro_id = this.productId;
        String res;
        JSONArray ja;

        Objects.requireNonNull(subject);
        System.out.println("onPostExecute");

        // A null first response skips parsing and payment, so only the dialog dismissal runs.
        if (results[0] != null) {
            try {
                res = results[0];
                ja = new JSONArray(res);
                // Only index 0 is read; an empty array or a missing key throws JSONException and
                // leads to the toast branch.
                JSONObject jsonobj = ja.getJSONObject(0);
                WebDetailsSingle webDetails = subject.webDetails;
                String value = jsonobj.getString("ORDER_ID");
                webDetails.orderId = value;
                webDetails = subject.webDetails;
                value = jsonobj.getString("last_id");
                webDetails.lastId = value;

                subject.webDetails.startPayment(pro_id);
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(subject.webDetails, "Could not create the order. Please try again.", Toast.LENGTH_LONG).show();
            }
        }

        try {
            // Any exception here, including one from a null static dialog, is printed and
            // swallowed so the task still ends normally.
            CommonUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
