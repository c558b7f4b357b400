/*
 * The pay button first checks that a method is selected and the network is up; either problem is
 * shown as a toast and nothing else happens. The gateway route builds a form body from the saved
 * mobile number, product id and campaign, then hands it to openPaymentWebview. The UPI route shows
 * a progress dialog, then starts PaymentUpdateThread. That thread and an OrderHandler on the
 * caller's looper share a one-element result array.
 */
package quadevik.ui;

import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.brinoria.pdf_store.MainActivity;

import java.net.URLEncoder;
import java.util.Objects;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Pay button of the payment dialog shown after sign-in. selectedViews[0] is the chosen row:
 * "other_payment" opens the gateway page; any other tag (a UPI app) has the server create an order
 * (PaymentUpdateThread), after which OrderHandler starts the UPI payment.
 */
public final class PayButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * One slot shared with the dialog's rows, so each click reads the current choice.
     */
    public final View[] selectedViews;

    public PayButtonListener(MainActivity activity, View[] selectedViews) {
        this.activity = activity;
        this.selectedViews = selectedViews;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        if (selectedViews[0] == null) {
            Toast.makeText(activity, "Please select Any One Payment Method", Toast.LENGTH_SHORT).show();
        } else if (!CommonUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "Sorry, You have no internet access", Toast.LENGTH_SHORT).show();
        } else if (TextUtil.viewTagEquals(selectedViews[0], "other_payment")) {
            // Stays "" if encoding throws; the web view still opens with an empty body.
            String post = "";
            try {
                post = "phonenumber=" + URLEncoder.encode("" + activity.storeHelper.getString(activity, "mobile_no"), "UTF-8")
                        + "&action=" + URLEncoder.encode("payment", "UTF-8")
                        + "&productid=" + URLEncoder.encode("" + activity.storeHelper.getString(activity, "PDR_STORE_BUY_product_id"), "UTF-8")
                        + "&campaign=" + activity.storeHelper.getString(activity, "campaign");
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.openPaymentWebview(post);
        } else {
            // Written by PaymentUpdateThread and read by OrderHandler once the thread reports
            // back.
            String[] result = {""};
            CommonUtils.showProgressDialog(activity, activity.getResources().getString(R.string.loading_page_pdf), false).show();
            // The handler uses the looper of the clicking thread; requireNonNull throws if that
            // thread has none. The selected row's tag names the UPI app.
            OrderHandler handler = new OrderHandler(activity, Objects.requireNonNull(Looper.myLooper()), result, selectedViews[0].getTag().toString());
            new PaymentUpdateThread(activity, result, handler).start();
        }
    }
}
