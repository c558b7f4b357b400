/*
 * Handles a tap on the profile's change-number control. With no network it shows a fixed toast.
 * When the current type's registration flag reads "0", it shows the fragment's info dialog
 * instead. Otherwise it records a change-number mode in prefs and opens num_reg.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import app.listeners.AppUtils;
import app.text.util.TextUtil;
import sytaria.num_reg;

public final class ChangeNumberClickListener2 implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ChangeNumberClickListener2(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        // The network check comes first, so nothing is read from or written to prefs while
        // offline.
        if (!AppUtils.isOnline(profileFragment.getActivity())) {
            AppUtils.showToast(profileFragment.getActivity(), "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
        } else if (profileFragment.prefs.getString2(profileFragment.getActivity(), TextUtil.appendResolvedForFragmentActivity(profileFragment, profileFragment.prefs, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_is_active"))).equals("0")) {
            profileFragment.showInfoDialog(0, 0);
        } else {
            // "change_num" is stored under this type's "prigi_modes" key before startActivity, so
            // it is already saved when num_reg launches.
            profileFragment.prefs.putString2(profileFragment.getActivity(), TextUtil.appendResolvedForFragmentActivity(profileFragment, profileFragment.prefs, "sytaria_type", TextUtil.createBuilderOf("prigi_modes")), "change_num");
            profileFragment.startActivity(new Intent(profileFragment.getActivity(), num_reg.class));
        }
    }
}
