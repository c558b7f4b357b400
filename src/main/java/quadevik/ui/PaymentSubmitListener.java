/*
 * Acts on the payment method held in slot 0 of the view array. With none chosen, it asks the user
 * to pick one. The "other_payment" tag opens a web view with the phone number and campaign added
 * to the URL. Any other tag goes to payWithMethod with the tag text. Both paths need network;
 * otherwise a toast shows.
 */
package quadevik.ui;

import android.view.View;
import android.widget.Toast;

import com.brinoria.pdf_store.WebDetails;

import java.net.URLEncoder;

import app.text.util.TextUtil;

public final class PaymentSubmitListener implements View.OnClickListener {
    public final WebDetails details;
    public final View[] selectedViews;

    public PaymentSubmitListener(WebDetails details, View[] selectedViews) {
        this.details = details;
        this.selectedViews = selectedViews;
    }

    @Override
    public final void onClick(View v) {
        WebDetails context = details;
        View[] selectedView = selectedViews;

        if (selectedView[0] != null) {
            if (TextUtil.viewTagEquals(selectedView[0], "other_payment")) {
                if (CommonUtils.isNetworkAvailable(context)) {
                    try {
                        // The parameters are appended to the stored url field itself, so each pass
                        // adds them again. If encoding throws, url is left unchanged and the web
                        // view still opens.
                        context.url = context.url + "&phonenumber=" + URLEncoder.encode(context.prefs.getString(context, "mobile_no") + "", "UTF-8")
                                + "&campaign=" + context.prefs.getString(context, "campaign");
                    } catch (Exception ignored) {
                    }

                    context.openWebView(context.url, context.title);
                    context.paymentDialog.dismiss();
                } else {
                    Toast.makeText(context, "Sorry, You have no internet access", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (CommonUtils.isNetworkAvailable(context)) {
                    context.payWithMethod(selectedView[0].getTag().toString());
                } else {
                    Toast.makeText(context, "Sorry, You have no internet access", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(context, "Please select Any One Payment Method", Toast.LENGTH_SHORT).show();
        }
    }
}
