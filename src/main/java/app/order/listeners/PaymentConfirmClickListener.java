/*
 * Confirms the payment choice made in a dialog. paymentFlags and paymentApps are parallel lists: a
 * true flag marks the chosen index, and the entry at that index names the app. It shows a toast
 * when nothing is selected or there is no network. Otherwise it dismisses the dialog and routes by
 * the entry: a "UPI Pay" suffix calls getPaymentDetails with "others", an entry not starting with
 * "com." opens DiyaActivityPayment, and any other entry is passed to getPaymentDetails as a
 * package name.
 */
package app.order.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.util.List;

import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.activity.DiyaActivityPayment;
import brinoria.diya_library.activity.DiyaActivityPlaceOrder;

public final class PaymentConfirmClickListener implements View.OnClickListener {
    public final DiyaActivityPlaceOrder placeOrder;public final Dialog dialog;
    public final List paymentApps;public final Activity activity;
    public final List paymentFlags;
    public PaymentConfirmClickListener(DiyaActivityPlaceOrder placeOrder, List paymentFlags, Activity activity, List paymentApps, Dialog
            dialog) {
        this.placeOrder = placeOrder;
        this.paymentFlags = paymentFlags;
        this.activity = activity;
        this.paymentApps = paymentApps;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DiyaActivityPlaceOrder placeOrder = this.placeOrder;
        List paymentFlags = this.paymentFlags;
        Activity activity = this.activity;
        List paymentApps = this.paymentApps;
        Dialog dialog = this.dialog;
        if (!paymentFlags.contains(true)) {
            UseMe.toast_center (activity, "Select any one of the Payment method");
            return;
        }
        if (!(UseMe.isNetworkAvailable(activity))) {
            UseMe.toast_center (activity, UseString.NET_CHECK);
            return;
        }
        // The loop acts on every true flag; the UPI branch and the non-package branch return, but
        // the package branch continues scanning.
        for (int i = 0; i < paymentFlags.size(); i++) {
            if (((Boolean)paymentFlags.get(i)).booleanValue()) {
                if (((String)paymentApps.get(i)).endsWith ("UPI Pay")){
                    try {
                        dialog.dismiss();
                        placeOrder.getPaymentDetails(activity, "others");
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                if (!((String)paymentApps.get(i)).startsWith ("com.")) {
                    dialog.dismiss();
                    activity.startActivity(new Intent(activity, DiyaActivityPayment.class));return;
                }
                // A failure from a package-named app is reported as a request to check that an
                // account is registered in that app.
                try {
                    dialog.dismiss();
                    placeOrder.getPaymentDetails(activity, "" + (String)paymentApps.get(i));
                } catch(Exception e) {
                    UseMe.toast_center (activity, "Please verify, if account " + "added / registered in that app");
                    e.printStackTrace();
                }
            }
        }
    }
}
