package app.profile;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.listeners.AppUtils;
import sytaria.num_reg;
import sytaria.sytaria_main;

/**
 * The main button of sytaria_main's info dialog. id 0 is the one-time registration notice, whose
 * button registers (as the menu's register item does); any other id is the help dialog, whose
 * button opens the dialer with the helpline number.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final sytaria_main activity;
    public final Dialog dialog;
    public final int id;

    public DialogActionListener(sytaria_main activity, Dialog dialog, int id) {
        this.activity = activity;
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (id == 0) {
            activity.p.putString2(activity, "prigi_modes" + activity.p.getString2(activity, "sytaria_type"), "register");
            if (AppUtils.isNetworkAvailable(activity)) {
                activity.startActivity(new Intent(activity, num_reg.class));
            } else {
                AppUtils.showToast(activity, "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
            }
        } else {
            Intent dial = new Intent(Intent.ACTION_DIAL);
            dial.setData(Uri.parse("tel: +910000000000"));
            activity.startActivity(dial);
        }
    }
}
