/*
 * Resends the OTP when the resend label reads "RESEND OTP". It takes the number typed in
 * mobileNumberEdit as sessionToken and hides the keyboard. With network, it sends the same
 * parameters as OtpSendClickListener, with replies going to OtpResendCallback. An empty number, or
 * one not exactly 10 characters long, shows the error view instead.
 */
package quadevik.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brinoria.pdf_store.MainActivity;

import java.util.HashMap;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class ResendOtpListener implements View.OnClickListener {
    public final MainActivity activity;

    public ResendOtpListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity context = activity;

        // Any other label text makes the click do nothing.
        if (TextUtil.textEquals(context.resendText, "RESEND OTP")) {
            // The session token is overwritten before the network check, so it changes even when
            // no request is sent.
            context.sessionToken = context.mobileNumberEdit.getText().toString();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(context.mobileNumberEdit.getWindowToken(), 0);

            if (CommonUtils.isNetworkAvailable(context)) {
                if (!TextUtils.isEmpty(context.sessionToken)) {
                    System.out.println(TextUtil.createBuilderOf("moile num length==").append(context.sessionToken.length()).toString());

                    // Only the length is checked: "98765" shows the error, while any 10
                    // characters, digits or not, pass.
                    if (context.sessionToken.length() == 10) {
                        CommonUtils.showProgressDialog(context, context.getResources().getString(R.string.loading_page_pdf), false).show();

                        HashMap<String, String> params = new HashMap<>();
                        params.put("action", "check");
                        params.put("mobile", TextUtil.createBuilderOf("").append(context.sessionToken).toString());
                        params.put("send_otp", "1");

                        context.storeManager.sendRequest(params).enqueue(new OtpResendCallback(context));
                    } else {
                        context.mobileNumberError.setVisibility(View.VISIBLE);
                    }
                } else {
                    context.mobileNumberError.setVisibility(View.VISIBLE);
                }
            } else {
                CommonUtils.showToast(context, context.getResources().getString(R.string.no_network_pdf));
            }
        }
    }
}
