package app.profile;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.listeners.AppUtils;
import sytaria.Main_Reg2;
import sytaria.Main_otpcheck;

/**
 * "Submit" of Main_otpcheck. The OTP the server sent with check_user/editmobile is kept in
 * sytaria_reg_otp<type>; the typed one must equal it. Then a number change is confirmed with the
 * server (action "changed", OtpPostExecute), and a registration goes on to the profile form (Main_Reg2).
 */
public final class OtpSubmitClickListener implements View.OnClickListener {
    public final Main_otpcheck activity;

    public OtpSubmitClickListener(Main_otpcheck activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Main_otpcheck a = activity;
        String type = a.helper.getString2(a, "sytaria_type");
        String typed = a.otp_edit.getText().toString().trim();
        if (typed.length() == 0) {
            AppUtils.showToast(a, "OTP \u0ca8\u0cae\u0cc2\u0ca6\u0cbf\u0cb8\u0cbf");
        } else if (!typed.equals(a.helper.getString2(a, "sytaria_reg_otp" + type))) {
            AppUtils.showToast(a, "\u0ca4\u0caa\u0ccd\u0caa\u0cc1 OTP");
        } else if (a.helper.getString2(a, "prigi_modes" + type).equals("change_num")) {
            String[] result = {null};
            AppUtils.createLoadingDialog(a, "\u0cb2\u0ccb\u0ca1\u0ccd \u0c86\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6 \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0c95\u0cbe\u0caf\u0cbf\u0cb0\u0cbf", false).show();
            new UpdateMobileThread(a, a.helper.getString2(a, "sytaria_reg_phone" + type), type,
                    a.helper.getString2(a, "sytaria_reg_userid" + type), result,
                    new ResultHandler(a, Looper.getMainLooper(), result)).start();
        } else {
            a.startActivity(new Intent(a, Main_Reg2.class));
            a.finish();
        }
    }
}
