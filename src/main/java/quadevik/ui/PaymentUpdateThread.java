/*
 * A background thread that posts a payment form for MainActivity and hands the reply back. It
 * builds one parameter map from stored values, posts it with HttpClient and writes the reply into
 * the shared result cell. It then sends message 0 to the handler, whether the post succeeded or
 * threw a caught exception.
 */
package quadevik.ui;

import android.os.Handler;

import com.brinoria.pdf_store.MainActivity;

import app.listeners.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;

public class PaymentUpdateThread extends Thread {
    public final MainActivity mainActivity;
    /**
     * A one-element cell that the caller can read once the handler message arrives. It is left
     * unchanged if the post throws.
     */
    public final String[] resultHolder;
    public final Handler handler;

    public PaymentUpdateThread(MainActivity activity, String[] resultHolder, Handler handler) {
        this.mainActivity = activity;
        this.resultHolder = resultHolder;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");
            HttpClient formPoster = new HttpClient();

            ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
            HashMap<String, String> hashMap = new HashMap<String, String>();

            hashMap.put("action", "payment");
            // The stored campaign value gets a "_UPI" suffix, so "spring" becomes "spring_UPI".
            hashMap.put("campaign", mainActivity.storeHelper.getString(mainActivity, "campaign") + "_UPI");
            hashMap.put("productid", "" + mainActivity.storeHelper.getString(mainActivity, "PDR_STORE_BUY_product_id"));
            hashMap.put("phonenumber", "" + mainActivity.storeHelper.getString(mainActivity, "mobile_no"));
            arrayList.add(hashMap);

            resultHolder[0] = formPoster.post("https://www.shop.example/pdf_store/paytm/pgRedirect_gpay.php", arrayList);
            System.out.println("feedback_update_thread ends " + resultHolder[0]);
        } catch (Exception unused) {

        }
        // This runs outside the try, so the handler is signalled after success and after any
        // caught exception alike.
        handler.sendEmptyMessage(0);
    }
}
