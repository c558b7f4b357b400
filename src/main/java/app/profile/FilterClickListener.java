/*
 * On tap it resets selectedIndex to 0. Offline it only shows a toast. Online it fetches districts
 * when either the state or the district list is still empty, and otherwise opens the state picker
 * straight away.
 */
package app.profile;

import android.view.View;

import sytaria.Filter_progi;

public final class FilterClickListener implements View.OnClickListener {
    public final Filter_progi filterActivity;

    public FilterClickListener(Filter_progi filterActivity) {
        this.filterActivity = filterActivity;
    }

    @Override
    public final void onClick(View view) {
        Filter_progi activity = this.filterActivity;
        activity.selectedIndex = 0;
        if (!app.listeners.AppUtils.isNetworkAvailable(activity)) {
            app.listeners.AppUtils.showToast(activity, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
        } else if (activity.states.size() == 0 || activity.districts.size() == 0) {
            activity.fetchDistricts();
        } else {
            activity.showStatePicker();
        }
    }
}
