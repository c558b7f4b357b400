package app.profile;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
	public final ProfileFragment fragment;
	public RefreshClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View view) {
		// Delegates entirely to the fragment's refresh; this listener keeps no state.
		fragment.refresh();
	}
}
