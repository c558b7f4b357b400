/*
 * Handles the edit-profile tap. Without a network it shows a Kannada toast and stops. Otherwise it
 * reads a registration flag from preferences: when the flag is "0" it shows the fragment's info
 * dialog, and otherwise it stores the mode "edit_profile" and opens Main_Reg2. Each preference key
 * is built by passing a base name and "sytaria_type" to
 * TextUtil.appendResolvedForFragmentActivity.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import sytaria.Main_Reg2;

import app.listeners.AppUtils;
import app.listeners.PrefsHelper;
import app.text.util.TextUtil;

public final class EditProfileClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public EditProfileClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ProfileFragment fragment = this.fragment;
        if (!AppUtils.isNetworkAvailable(fragment.getActivity())) {
            AppUtils.showToast(fragment.getActivity(), "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
        } else {
            PrefsHelper prefs = fragment.prefs;
            FragmentActivity activity = fragment.getActivity();
            StringBuilder builder = TextUtil.createBuilderOf("sytaria_reg_is_active");
            // A stored value of exactly "0" leads to showInfoDialog(0, 0) instead of the editor.
            // Any other value, including an empty one, goes on to editing.
            if (prefs.getString2(activity, TextUtil.appendResolvedForFragmentActivity(fragment, fragment.prefs, "sytaria_type", builder)).equals("0")) {
                fragment.showInfoDialog(0, 0);
            } else {
                System.out.println(TextUtil.createBuilderOf("======edit:prigi_modes").append(fragment.prefs.getString2(fragment.getActivity(), "sytaria_type")).toString());
                PrefsHelper editPrefs = fragment.prefs;
                FragmentActivity editActivity = fragment.getActivity();
                StringBuilder modeBuilder = TextUtil.createBuilderOf("prigi_modes");
                // The mode is written before Main_Reg2 starts. ProfileUploadThread later compares
                // a prigi_modes preference with "edit_profile" to choose its image fields.
                editPrefs.putString2(editActivity, TextUtil.appendResolvedForFragmentActivity(fragment, fragment.prefs, "sytaria_type", modeBuilder), "edit_profile");
                fragment.startActivity(new Intent(fragment.getActivity(), Main_Reg2.class));
            }
        }
    }
}
