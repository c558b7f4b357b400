/*
 * Click handler that, when the network is available, closes the dialog and opens the billing
 * screen for a result. Otherwise it leaves the dialog open and shows a fixed message.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import billing.Billing_Activity;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class BillingClickListener implements View.OnClickListener {
    public final Main_open activity;
    public final Dialog dialog;

    public BillingClickListener(Main_open activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Main_open activity = this.activity;
        Dialog dialog = this.dialog;
        if (AppUtils.isNetworkAvailable(activity)) {
            dialog.dismiss();
            // Request code 1000 is the value the launching activity gets back with the result, so
            // it can tell this result from others.
            activity.startActivityForResult(new Intent(activity, Billing_Activity.class), 1000);
        } else {
            AppUtils.showMessage(activity, "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
        }
    }
}
