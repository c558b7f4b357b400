/*
 * Click handler for a profile dialog. Mode 0 only closes the dialog. Any other mode first checks
 * the network: when it is up, the handler sends a DND update for the stored profile id through
 * ProfileFragment and then closes the dialog. The fragment, mode, dialog and id are fixed when the
 * listener is built, so each listener is bound to one dialog and one profile.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import app.listeners.AppUtils;
import app.listeners.PrefsHelper;
import app.text.util.TextUtil;

public final class DialogActionListener2 implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final int mode;
    public final Dialog dialog;
    public final int profileId;

    @Override
    public final void onClick(View view) {
        ProfileFragment favoritesFragment = this.fragment;
        int mode = this.mode;
        Dialog dialog = this.dialog;
        int id = this.profileId;
        Objects.requireNonNull(favoritesFragment);
        // Mode 0 skips the network check, so dismissing works even when offline.
        if (mode == 0) {
            dialog.dismiss();
        } else if (AppUtils.isNetworkAvailable(favoritesFragment.getActivity())) {
            // The id is sent as text. The second argument is a prefs value read under a key that
            // TextUtil derives from "sytaria_reg_userid" and "sytaria_type".
            String profileId = TextUtil.concatInt("", id);
            StringBuilder builder = TextUtil.createBuilderOf("");
            PrefsHelper prefs = favoritesFragment.prefs;
            FragmentActivity activity = favoritesFragment.getActivity();
            StringBuilder builder2 = TextUtil.createBuilderOf("sytaria_reg_userid");
            favoritesFragment.sendDndUpdate(profileId, builder.append(prefs.getString2(activity, TextUtil.appendResolvedForFragmentActivity(favoritesFragment, favoritesFragment.prefs, "sytaria_type", builder2))).toString());
            // Dismissal comes only after sendDndUpdate has been called. When offline, the else
            // branch below leaves the dialog open so the user can try again.
            dialog.dismiss();
        } else {
            // A fixed toast is shown and the dialog is not dismissed.
            AppUtils.showToast(favoritesFragment.getActivity(), "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
        }
    }

    public DialogActionListener2(ProfileFragment favoritesFragment, int mode, Dialog dialog, int profileId) {
        this.fragment = favoritesFragment;
        this.mode = mode;
        this.dialog = dialog;
        this.profileId = profileId;
    }
}
