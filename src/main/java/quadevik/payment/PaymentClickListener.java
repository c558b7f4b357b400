/*
 * Handles the pay button of the payment dialog. The views array is a one-element holder shared
 * with the dialog's option rows; its element is the chosen payment option, or null when none is
 * picked. An option tagged other_payment starts a payment through the fragment with an encoded
 * query. Any other option saves the item's id, discounted amount and title to preferences and
 * hands the option's tag to MainProductView.submitPaymentRecord. Both paths need a network
 * connection and show a toast without one.
 */
package quadevik.payment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.brinoria.pdf_store.MainProductView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

import quadevik.ui.CommonUtils;
import quadevik.ui.PrefsHelper;
import app.text.util.TextUtil;

public final class PaymentClickListener implements View.OnClickListener {
    public final QuadeVikFragment fragment;
    public final View[] views;
    public final int position;

    @Override
    public final void onClick(View view) {
        QuadeVikFragment quadeVikFragment = this.fragment;
        View[] viewArr = this.views;
        int i = this.position;
        Objects.requireNonNull(quadeVikFragment);
        // If nothing is selected yet, control goes to the prompt at the end.
        if (viewArr[0] != null) {
            if (TextUtil.viewTagEquals(viewArr[0], "other_payment")) {
                if (CommonUtils.isNetworkAvailable(quadeVikFragment.context)) {
                    StringBuilder m = new StringBuilder();
                    m.append(quadeVikFragment.prefs.getString(quadeVikFragment.context, "mobile_no"));
                    String str = "";
                    try {
                        // The phone number and product id are URL-encoded as UTF-8, so a number
                        // like "+91 98" becomes "%2B91+98"; the campaign value is appended as
                        // stored.
                        str = "" + "phonenumber=" + URLEncoder.encode(m.toString(), "UTF-8") + "&action=" + URLEncoder.encode("payment", "UTF-8") + "&productid=" + URLEncoder.encode("" + quadeVikFragment.items.get(i).get("id"), "UTF-8") + "&campaign=" + quadeVikFragment.prefs.getString(quadeVikFragment.context, "campaign");
                    } catch (UnsupportedEncodingException e) {
                        // Every Java platform must support UTF-8, so this branch is not expected
                        // to run; if it did, an empty query would be passed on.
                        e.printStackTrace();
                    }
                    StringBuilder m2 = TextUtil.createBuilderOf("");
                    m2.append(quadeVikFragment.items.get(i).get("id"));
                    quadeVikFragment.startPayment(str, m2.toString());
                    // The dialog is dismissed only on this branch, and only after startPayment
                    // returns.
                    quadeVikFragment.payDialog.dismiss();
                    return;
                }
                Toast.makeText(quadeVikFragment.context, "Sorry, You have no internet access", Toast.LENGTH_SHORT).show();
            } else {
                // These three keys are written before the network check, so they are saved even
                // when the toast below is shown instead.
                PrefsHelper prefManager = quadeVikFragment.prefs;
                Context context = quadeVikFragment.context;
                StringBuilder m3 = TextUtil.createBuilderOf("");
                prefManager.putString(context, "PDR_STORE_BUY_product_id", TextUtil.appendMapValue(quadeVikFragment.items.get(i), "id", m3));
                PrefsHelper prefManager2 = quadeVikFragment.prefs;
                Context context2 = quadeVikFragment.context;
                StringBuilder m4 = TextUtil.createBuilderOf("");
                prefManager2.putString(context2, "PDR_STORE_BUY_dis_amount", TextUtil.appendMapValue(quadeVikFragment.items.get(i), "discount_amount", m4));
                PrefsHelper prefManager3 = quadeVikFragment.prefs;
                Context context3 = quadeVikFragment.context;
                StringBuilder m5 = TextUtil.createBuilderOf("");
                prefManager3.putString(context3, "PDR_STORE_BUY_title", TextUtil.appendMapValue(quadeVikFragment.items.get(i), "title", m5));
                if (CommonUtils.isNetworkAvailable(quadeVikFragment.context)) {
                    Context context4 = quadeVikFragment.context;
                    Dialog dialog = quadeVikFragment.payDialog;
                    // The selected view's tag is passed as text together with the dialog, which
                    // this branch does not dismiss itself.
                    MainProductView.submitPaymentRecord(context4, dialog, "" + viewArr[0].getTag().toString());
                    return;
                }
                Toast.makeText(quadeVikFragment.context, "Sorry, You have no internet access", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(quadeVikFragment.context, "Please select Any One Payment Method", Toast.LENGTH_SHORT).show();
        }
    }

    public PaymentClickListener(QuadeVikFragment quadeVikFragment, View[] viewArr, int i) {
        this.fragment = quadeVikFragment;
        this.views = viewArr;
        this.position = i;
    }
}
