/*
 * Handles the buy button for the product at a fixed position in the host fragment's items list.
 * The chosen payment option is read from slot 0 of a shared one-element view array, and nothing
 * proceeds until that slot holds a view. A view tagged other_payment leads to a URL-encoded
 * request string passed to host.startPayment, after which the pay dialog closes. Any other tag
 * first stores the product id, discount amount and title in preferences, then hands the tag to
 * MainProductView.submitPaymentRecord. Both paths stop with a toast when no network is available.
 */
package quadevik.payment;

import android.view.View;
import android.widget.Toast;

import com.brinoria.pdf_store.MainProductView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

import app.text.util.TextUtil;
import quadevik.ui.CommonUtils;

/**
 * Handles the click event for the "Buy" button.
 * This listener determines which payment option was selected and initiates the
 * corresponding payment flow.
 */
public final class BuyClickListener implements View.OnClickListener {
    public final QuadeVikFragment screen;
    public final View[] selectedViews;
    /**
     * Index into host.items fixed at construction; the list must still hold this index when the
     * click arrives.
     */
    public final int position;

    public BuyClickListener(QuadeVikFragment screen, View[] tmpViews, int position) {
        this.screen = screen;
        this.selectedViews = tmpViews;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        QuadeVikFragment host = this.screen;
        View[] selectedViewsArray = this.selectedViews;
        int index = this.position;
        Objects.requireNonNull(host);
        // Check if a payment method has been selected
        if (selectedViewsArray[0] != null) {
            // If "Other Payment" is selected, directly initiate the other payment flow.
            if (TextUtil.viewTagEquals(selectedViewsArray[0], "other_payment")) {
                if (CommonUtils.isNetworkAvailable(host.context)) {
                    // Stays empty if encoding throws; UTF-8 is a standard charset, so the catch is
                    // not expected to run.
                    String value = "";
                    try {
                        // Build the request parameters for the other payment flow.
                        value = "phonenumber=" + URLEncoder.encode("" + host.prefs.getString(host.context, "mobile_no"), "UTF-8")
                                + "&action=" + URLEncoder.encode("payment", "UTF-8")
                                + "&productid=" + URLEncoder.encode("" + host.items.get(index).get("id"), "UTF-8")
                                + "&campaign=" + host.prefs.getString(host.context, "campaign");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    host.startPayment(value, TextUtil.createBuilderOf("").append(host.items.get(index).get("id")).toString());
                    // The dialog is dismissed only on this online branch; offline, it stays open
                    // behind the toast.
                    host.payDialog.dismiss();
                } else {
                    Toast.makeText(host.context, "Sorry, You have no internet access", Toast.LENGTH_SHORT).show();
                }
            } else {
                // For the other payment methods, save the product details
                // and submit the selected method.
                host.prefs.putString(host.context, "PDR_STORE_BUY_product_id", TextUtil.appendMapValue(host.items.get(index), "id", TextUtil.createBuilderOf("")));
                host.prefs.putString(host.context, "PDR_STORE_BUY_dis_amount", TextUtil.appendMapValue(host.items.get(index), "discount_amount", TextUtil.createBuilderOf("")));
                host.prefs.putString(host.context, "PDR_STORE_BUY_title", TextUtil.appendMapValue(host.items.get(index), "title", TextUtil.createBuilderOf("")));

                // The preferences above are written before this check, so the product details are
                // saved even when the network is missing and nothing is submitted.
                if (CommonUtils.isNetworkAvailable(host.context)) {
                    // The option view's tag is passed as the payment method, so every selectable
                    // option view must carry a non-null tag.
                    MainProductView.submitPaymentRecord(host.context, host.payDialog, "" + selectedViewsArray[0].getTag().toString());
                } else {
                    Toast.makeText(host.context, "Sorry, You have no internet access", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(host.context, "Please select Any One Payment Method", Toast.LENGTH_SHORT).show();
        }
    }
}
