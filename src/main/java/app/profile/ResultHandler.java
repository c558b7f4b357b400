/*
 * On any message, ignoring its contents, wraps the shared responses array in an OtpPostExecute and
 * runs it on the activity's UI thread.
 */
package app.profile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import sytaria.Main_otpcheck;

public class ResultHandler extends Handler {
    public final Main_otpcheck activity;
    public final String[] responses;

    public ResultHandler(Main_otpcheck activity, Looper looper, String[] responses) {
        super(looper);
        this.activity = activity;
        this.responses = responses;
    }

    @Override
    public void handleMessage(Message msg) {
        String[] s = responses;
        OtpPostExecute otpPostExecute = new OtpPostExecute(this, s);
        activity.runOnUiThread(otpPostExecute);
    }
}
