/*
 * Handles the profile screen's payment button. With no network it shows a fixed toast; otherwise
 * it checks the stored active flag for the current type. A flag of "0" opens the info dialog. Any
 * other value copies the type's user id into sytaria_reg_userid_new and starts Paytm_activity1.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import sytaria.Paytm_activity1;

import app.listeners.AppUtils;

public final class PaytmStartClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public PaytmStartClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ProfileFragment f = fragment;
        if (!AppUtils.isNetworkAvailable(f.getActivity())) {
            AppUtils.showToast(f.getActivity(), "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
            return;
        }
        // equals is called on the stored value, so the preference helper must return a non-null
        // string here.
        if (f.prefs.getString2(f.getActivity(), "sytaria_reg_is_active" + f.prefs.getString2(f.getActivity(), "sytaria_type")).equals("0")) {
            f.showInfoDialog(0, 0);
        } else {
            f.prefs.putString2(f.getActivity(), "sytaria_reg_userid_new", "" + f.prefs.getString2(f.getActivity(), "sytaria_reg_userid" + f.prefs.getString2(f.getActivity(), "sytaria_type")));
            f.startActivity(new Intent(f.getActivity(), Paytm_activity1.class));
        }
    }
}
