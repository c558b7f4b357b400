/*
 * Confirms a dialog shown over Main_Reg2. When online, it dismisses the dialog, saves the current
 * type's user id under "sytaria_reg_userid_new", and replaces Main_Reg2 with Paytm_activity1. When
 * offline, it only shows a fixed toast and leaves the dialog open.
 */
package app.profile;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.listeners.AppUtils;
import app.text.util.TextUtil;
import sytaria.Main_Reg2;
import sytaria.Paytm_activity1;

public final class ConfirmClickListener implements View.OnClickListener {
    public final Main_Reg2 activity;
    public final Dialog dialog;

    public ConfirmClickListener(Main_Reg2 main_Reg2, Dialog dialog) {
        this.activity = main_Reg2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Main_Reg2 main_Reg2 = this.activity;
        Dialog dialog = this.dialog;
        if (!AppUtils.isOnline(main_Reg2)) {
            AppUtils.showToast(main_Reg2, "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
            return;
        }
        // The dialog is closed ahead of finish, so it is not left attached to an activity that is
        // ending.
        dialog.dismiss();
        // Copies this type's sytaria_reg_userid value into "sytaria_reg_userid_new".
        main_Reg2.prefs.putString2(main_Reg2, "sytaria_reg_userid_new", TextUtil.appendResolvedValue(main_Reg2.prefs, main_Reg2, TextUtil.appendResolvedValue(main_Reg2.prefs, main_Reg2, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_userid")), TextUtil.createBuilderOf("")));
        Intent intent = new Intent(main_Reg2, Paytm_activity1.class);
        // The Intent is built before finish, and startActivity still launches it afterwards;
        // Main_Reg2 is not left behind the new screen.
        main_Reg2.finish();
        main_Reg2.startActivity(intent);
    }
}
