/*
 * Handler bound to the given Looper. For every message, whatever its contents, it posts an
 * OtpResponseRunnable2, built from this handler and the shared result array, onto Main_otpcheck's
 * UI thread.
 */
package app.profile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import sytaria.Main_otpcheck;

public class UiHandler extends Handler {
    public final Main_otpcheck activity;
    public final String[] s;

    public UiHandler(Main_otpcheck main_otpcheck, Looper looper, String[] result) {
        super(looper);
        this.activity = main_otpcheck;
        this.s = result;
    }

    @Override
    public void handleMessage(Message message) {
        this.activity.runOnUiThread(new OtpResponseRunnable2(this, this.s));
    }
}
