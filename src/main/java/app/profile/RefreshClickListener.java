/*
 * Reloads the profile fragment's details on click, using the user id and type read from
 * preferences.
 */
package app.profile;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
	public final ProfileFragment fragment;
	public RefreshClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	/**
	 * The id key embeds the stored type: a type of 2, for example, reads sytaria_reg_userid2.
	 */
	@Override
	public final void onClick(View view) {
		// Refetches the stored listing; this listener keeps no state.
		fragment.fetchUserDetails("" + fragment.prefs.getString2(fragment.getActivity(), "sytaria_reg_userid" + fragment.prefs.getString2(fragment.getActivity(), "sytaria_type")), "" + fragment.prefs.getString2(fragment.getActivity(), "sytaria_type"));
	}
}
