/*
 * Handler bound to the given looper. For any message it posts an OtpResponseRunnable, built with
 * this handler and the shared response array, to Main_otpcheck's UI thread.
 */
package app.profile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import sytaria.Main_otpcheck;

public class ResultHandler3 extends Handler {
    public final Main_otpcheck activity;
    public final String[] response;

    public ResultHandler3(Main_otpcheck activity, Looper looper, String[] response) {
        super(looper);
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message contents are ignored, so every message triggers the same step.
        activity.runOnUiThread(new OtpResponseRunnable(this, response));
    }
}
