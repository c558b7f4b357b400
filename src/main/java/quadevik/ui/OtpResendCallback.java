/*
 * Handles the server reply to an OTP resend request for MainActivity. A non-null body fills the
 * activity's phone, order, OTP and status fields from the first record and switches to the OTP
 * layout. It then dismisses the shared progress dialog and starts a 90-second countdown in
 * resendText. A failure or a null body dismisses the dialog and shows the offline toast.
 */
package quadevik.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.brinoria.pdf_store.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpResendCallback implements Callback<ArrayList<HashMap<String, Object>>> {
    public final MainActivity activity;
    public OtpResendCallback(MainActivity activity){ this.activity = activity; }

    @Override
    public void onFailure(Call<ArrayList<HashMap<String, Object>>> call, Throwable th) {
        System.out.println("failure response   " + th.getMessage());
        // The progress dialog is a static field that may be null or already hidden, so both
        // conditions are checked.
        if (CommonUtils.progressDialog != null && CommonUtils.progressDialog.isShowing()) {
            CommonUtils.progressDialog.dismiss();
        }
        CommonUtils.showToast(activity, activity.getResources().getString(R.string.no_network_pdf));
    }

    @Override
    public void onResponse(Call<ArrayList<HashMap<String, Object>>> call, Response<ArrayList<HashMap<String, Object>>> response) {
        // The body carries the OTP, so only the status code is logged
        System.out.println("response  " + response.code());
        if (response.body() != null) {
            // Only element 0 is read, so the body must hold at least one record. A missing
            // "userid", "purchased_books" or "status" value makes requireNonNull throw.
            activity.phoneNumber = Objects.requireNonNull(response.body().get(0).get("userid")).toString();
            activity.orderToken = Objects.requireNonNull(response.body().get(0).get("purchased_books")).toString();
            activity.otpCode = "" + response.body().get(0).get("otp");
            // Keeps only the text before the first dot, so "4821.0" becomes "4821"; a value
            // without a dot is unchanged.
            activity.otpCode = activity.otpCode.split("\\.")[0];
            activity.selectedMethod = Objects.requireNonNull(response.body().get(0).get("status")).toString();

            activity.mainPageLayout.setVisibility(View.GONE);
            activity.otpLayout.setVisibility(View.VISIBLE);

            if (CommonUtils.progressDialog != null && CommonUtils.progressDialog.isShowing())
                CommonUtils.progressDialog.dismiss();

            CommonUtils.showToast(activity,"OTP has been resent");

            // The counter is reset before the timer starts, so the ticks show 90, 89 and so on
            // once a second for 90000 ms. At the end the count is replaced with "RESEND OTP".
            activity.resendSeconds = 90;
            activity.resendTimer = new CountDownTimer(90000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    activity.resendText.setText(String.valueOf(activity.resendSeconds));
                    activity.resendSeconds--;
                }
                @Override
                public void onFinish() {
                    activity.resendText.setText("RESEND OTP");
                }
            }.start();
        }  else {
            if (CommonUtils.progressDialog != null && CommonUtils.progressDialog.isShowing())
                CommonUtils.progressDialog.dismiss();
            CommonUtils.showToast(activity, activity.getResources().getString(R.string.no_network_pdf));
        }
    }
}
