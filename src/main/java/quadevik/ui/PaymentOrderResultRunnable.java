/*
 * Handles an order-creation response. The first object of the JSON array in responses[0] supplies
 * ORDER_ID and last_id, which are saved to preferences before the UPI payment starts with that
 * order id and the product title. Whether parsing succeeds or fails, the shared progress dialog in
 * CommonUtils is dismissed afterwards.
 */
package quadevik.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.brinoria.pdf_store.MainProductView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentOrderResultRunnable implements Runnable {
    public final String[] responses;
    public final PrefsHelper prefs;
    public final Context context;
    public final Dialog progressDialog;
    public final String productTitle;

    public PaymentOrderResultRunnable(String[] responses, PrefsHelper prefManager, Context context, Dialog dialog, String productTitle) {
        this.responses = responses;
        this.prefs = prefManager;
        this.context = context;
        this.progressDialog = dialog;
        this.productTitle = productTitle;
    }

    @Override
    public final void run() {
        String[] responses = this.responses;
        PrefsHelper prefManager = this.prefs;
        Context context = this.context;
        String productTitle = this.productTitle;
        System.out.println("onPostExecute");
        try {
            // A malformed response or an empty array throws JSONException. That is printed and
            // reported to the user, and no payment starts.
            JSONObject jsonObject = new JSONArray(responses[0]).getJSONObject(0);
            // Keys are read one at a time, so if ORDER_ID exists but last_id does not, order_id is
            // already saved when the JSONException skips the payment.
            prefManager.putString(context, "order_id", jsonObject.getString("ORDER_ID"));
            prefManager.putString(context, "last_id", jsonObject.getString("last_id"));
            MainProductView.startUpiPayment(context, "" + jsonObject.getString("ORDER_ID"), productTitle);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(context, "Could not create the order. Please try again.", Toast.LENGTH_LONG).show();
        }
        // This runs after success or failure alike. The catch also covers a null progressDialog
        // when showProgressDialog was never called.
        try {
            CommonUtils.progressDialog.dismiss();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
