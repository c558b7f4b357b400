/*
 * Reads the order id and last id from the first object of the JSON array in responseParts[0],
 * stores them on the activity, and calls payWithUpiApp with the message. A parse failure shows a
 * toast instead.
 */
package quadevik.ui;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderResponseRunnable2 implements Runnable {
    public final OrderHandler handler;
    public final String[] responseParts;
    public final String message;

    public OrderResponseRunnable2(OrderHandler handler, String[] responseParts, String message) {
        this.handler = handler;
        this.responseParts = responseParts;
        this.message = message;
    }

    @Override
    public final void run() {
        OrderHandler h = handler;

        System.out.println("onPostExecute");

        try {
            JSONObject jsonObject1 = new JSONArray(responseParts[0]).getJSONObject(0);
            h.activity.orderId = jsonObject1.getString("ORDER_ID");
            // If "last_id" is missing, getString throws after orderId is already set, so orderId
            // changes but payWithUpiApp is not called.
            h.activity.lastId = jsonObject1.getString("last_id");
            h.activity.payWithUpiApp(message);
        } catch (JSONException ex) {
            ex.printStackTrace();
            Toast.makeText(h.activity, "Could not create the order. Please try again.", Toast.LENGTH_LONG).show();
        }

        try {
            // This runs on both paths. Any exception here, such as from a null dialog, is printed
            // and ignored.
            CommonUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
