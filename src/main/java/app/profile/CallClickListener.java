/*
 * Click handler for the profile screen's call button that only shows a fixed toast on the
 * fragment's activity and starts no call.
 */
package app.profile;

import android.view.View;

import app.listeners.AppUtils;

public final class CallClickListener implements View.OnClickListener {
	public final ProfileFragment fragment;
	public CallClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View view) {
		AppUtils.showToast(fragment.getActivity(), "Call button click count only.");
	}
}
