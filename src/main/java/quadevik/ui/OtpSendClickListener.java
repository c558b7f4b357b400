/*
 * When the network is up, closes the dialog, shows a progress dialog, and queues a check request
 * that asks for an OTP for the stored session number. Replies go to OtpSendCallback. Without
 * network only a toast is shown, and the dialog stays open.
 */
package quadevik.ui;

import android.app.Dialog;
import android.view.View;

import com.brinoria.pdf_store.MainActivity;

import java.util.HashMap;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class OtpSendClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public OtpSendClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MainActivity context = activity;
        Dialog dialog = this.dialog;

        if (CommonUtils.isNetworkAvailable(context)) {
            dialog.dismiss();
            CommonUtils.showProgressDialog(context, context.getResources().getString(R.string.loading_page_pdf), false).show();

            HashMap<String, String> params = new HashMap<>();
            params.put("action", "check");
            // The mobile value is sessionToken, which this listener neither reads from input nor
            // validates.
            params.put("mobile", TextUtil.createBuilderOf("").append(context.sessionToken).toString());
            params.put("send_otp", "1");

            context.storeManager.sendRequest(params).enqueue(new OtpSendCallback(context));
        } else {
            CommonUtils.showToast(context, context.getResources().getString(R.string.no_network_pdf));
        }
    }
}
