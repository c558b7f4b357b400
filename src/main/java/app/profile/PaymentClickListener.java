/*
 * Both prefs keys come from TextUtil.appendResolvedForFragmentActivity, using a base name and the
 * "sytaria_type" pref, so the flag and user id are looked up per type. The whole check runs only
 * with a network. Without one, a toast is shown and nothing is stored or started.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import app.listeners.AppUtils;
import app.text.util.TextUtil;

import sytaria.Paytm_activity1;

/**
 * Reads the active flag under a key resolved from "sytaria_type". A value of "0" shows the info
 * dialog; anything else stores the user id and opens Paytm_activity1.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public PaymentClickListener(ProfileFragment pf) {
        fragment = pf;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
            // Only the exact string "0" leads to the info dialog, and any other stored value goes
            // on to payment.
            if (fragment.prefs.getString2(fragment.getActivity(),
                    TextUtil.appendResolvedForFragmentActivity(fragment,
                            fragment.prefs, "sytaria_type",
                            TextUtil.createBuilderOf("sytaria_reg_is_active")))
                    .equals("0")) {
                fragment.showInfoDialog(0, 0);
            } else {
                // Copies the type-specific user id into the fixed key "sytaria_reg_userid_new"
                // before the activity starts. Because of the "" + concatenation, a null read would
                // be stored as the text "null".
                fragment.prefs.putString2(fragment.getActivity(), "sytaria_reg_userid_new",
                        "" + fragment.prefs.getString2(fragment.getActivity(),
                                TextUtil.appendResolvedForFragmentActivity(fragment,
                                        fragment.prefs, "sytaria_type",
                                        TextUtil.createBuilderOf(
                                                "sytaria_reg_userid"))));
                fragment.startActivity(new Intent(fragment.getActivity(),
                        Paytm_activity1.class));
            }
        } else {
            AppUtils.showToast(fragment.getActivity(), "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
        }
    }
}
