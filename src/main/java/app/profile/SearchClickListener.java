/*
 * Search click handler for the location picker. It resets filterMode to 0, then acts in one of
 * three ways. Offline it shows a fixed toast. When both districts and cities are already loaded it
 * calls loadUsers. Otherwise it fetches districts first.
 */
package app.profile;

import android.view.View;

import app.listeners.AppUtils;

public final class SearchClickListener implements View.OnClickListener {
	public final LocationPickerFragment fragment;
	public SearchClickListener(LocationPickerFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View view) {
		// Reset before branching, so a later district load routes to loadUsers rather than
		// loadFiltered.
		fragment.filterMode = 0;
		if (!AppUtils.isNetworkAvailable(fragment.getActivity())) {
			AppUtils.showToast(fragment.getActivity(),
					"\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
		} else if (fragment.districts.size() != 0 && fragment.cities.size() != 0) {
			fragment.loadUsers();
		} else {
			fragment.fetchDistricts();
		}
	}
}
