package quadevik.ui;

import android.view.View;
import android.widget.Toast;

import app.text.util.TextUtil;

import com.brinoria.pdf_store.WebDetailsSingle;

import java.net.URLEncoder;
import java.util.Objects;

/**
 * Handles the click on the pay button in the payment dialog. If a payment option is selected,
 * it handles the click on the button depending on the selected option. If the "other_payment" option
 * is selected, it adds the phone number and campaign to the payment URL, starts the payment and
 * dismisses the dialog. Otherwise, it calls {@link WebDetailsSingle#payWithMethod(String)}
 * to pay with the selected option. Without internet access, a message is shown instead.
 */
public final class ProceedClickListener implements View.OnClickListener {
    public final WebDetailsSingle activity;
    public final View[] selectedView;

    public ProceedClickListener(WebDetailsSingle activity, View[] selectedView) {
        this.activity = activity;
        this.selectedView = selectedView;
    }

    @Override
    public final void onClick(View view) {
        WebDetailsSingle detailsSingle = this.activity;
        View[] viewArr = this.selectedView;
        Objects.requireNonNull(detailsSingle);
        // Stays null until an option is tapped, so nothing is paid without a choice.
        if (viewArr[0] != null) {
            if (TextUtil.viewTagEquals(viewArr[0], "other_payment")) {
                if (CommonUtils.isNetworkAvailable(detailsSingle)) {
                    try {
                        // Only the phone number is URL-encoded, for example "+1 555" becomes
                        // "%2B1+555". "" + turns a null value into "null". If encoding throws, the
                        // URL is left unchanged and payment still starts.
                        detailsSingle.paymentUrl = detailsSingle.paymentUrl + "&phonenumber=" + URLEncoder.encode("" + detailsSingle.prefs.getString(detailsSingle, "mobile_no"), "UTF-8") + "&campaign=" + detailsSingle.campaign;
                    } catch (Exception ignored) {
                    }
                    detailsSingle.startPayment(detailsSingle.paymentUrl, detailsSingle.productId);
                    // Only this path closes the dialog. The payWithMethod path leaves it open.
                    detailsSingle.paymentDialog.dismiss();
                    return;
                }
                Toast.makeText(detailsSingle, "Sorry, You have no internet access", Toast.LENGTH_SHORT).show();
            } else if (CommonUtils.isNetworkAvailable(detailsSingle)) {
                // Each selectable option view must carry a tag, since getTag() is turned into the
                // method name.
                detailsSingle.payWithMethod("" + viewArr[0].getTag().toString());
            } else {
                Toast.makeText(detailsSingle, "Sorry, You have no internet access", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(detailsSingle, "Please select Any One Payment Method", Toast.LENGTH_SHORT).show();
        }
    }
}
