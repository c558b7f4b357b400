/*
 * CountDownTimer that writes Main_otpcheck's seconds counter into the resend view on each tick and
 * sets a fixed Kannada label when the countdown ends.
 */
package app.profile;

import android.os.CountDownTimer;

import sytaria.Main_otpcheck;

public class OtpCountdownTimer extends CountDownTimer {
    public final Main_otpcheck activity;

    public OtpCountdownTimer(Main_otpcheck activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.resend.setText("ಮತ್ತೆ ಕಳುಹಿಸಿ OTP");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The counter is shown before it is decremented, so a value of 30 displays as 30 first.
        // The counter is never reset here.
        activity.resend.setText(String.valueOf(activity.seconds));
        activity.seconds--;
    }
}
