/*
 * Drops the tap while a.seconds is still positive or while there is no network. Otherwise it shows
 * the loading dialog, starts one request thread chosen by the stored mode, and restarts the
 * countdown. Each thread gets a handler bound to the main looper and the same one-slot array, so
 * both see the reply in slot 0.
 */
package app.profile;

import android.os.Looper;
import android.view.View;

import app.listeners.AppUtils;
import sytaria.Main_otpcheck;

/**
 * "Resend OTP" of Main_otpcheck, live once the countdown has ended: asks the server for a new
 * OTP for the stored number (check_user, or editmobile while changing the number) and starts the
 * 90 s countdown again.
 */
public final class ResendClickListener implements View.OnClickListener {
    public final Main_otpcheck activity;

    public ResendClickListener(Main_otpcheck activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Main_otpcheck a = activity;
        // Any positive seconds value means the countdown is still running, so no request is sent.
        if (a.seconds > 0) {
            return;
        }
        if (!AppUtils.isNetworkAvailable(a)) {
            AppUtils.showToast(a, "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
            return;
        }
        String type = a.helper.getString2(a, "sytaria_type");
        String phone = a.helper.getString2(a, "sytaria_reg_phone" + type);
        // The same array goes to the thread and to its handler, so the two share slot 0 for the
        // reply.
        String[] result = {null};
        AppUtils.createLoadingDialog(a, "\u0cb2\u0ccb\u0ca1\u0ccd \u0c86\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6 \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0c95\u0cbe\u0caf\u0cbf\u0cb0\u0cbf", false).show();
        if (a.helper.getString2(a, "prigi_modes" + type).equals("change_num")) {
            new MobileUpdateThread(a, phone, type, a.helper.getString2(a, "sytaria_reg_userid" + type), result,
                    new UiHandler(a, Looper.getMainLooper(), result)).start();
        } else {
            new CheckUserThread(a, phone, type, result, new ResultHandler3(a, Looper.getMainLooper(), result)).start();
        }
        // seconds is set before the new timer starts, so a second tap is refused at once. The 90
        // matches the timer's 90000 ms total at 1000 ms per tick.
        a.seconds = 90;
        a.timer = new OtpCountdownTimer(a, 90000, 1000);
        a.timer.start();
    }
}
