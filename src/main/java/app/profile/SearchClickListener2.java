/*
 * Click listener for Main_Reg2. It hides the keyboard and shows a Kannada toast when offline.
 * Otherwise it sets mode 0 and opens the district picker, fetching the districts first when none
 * are loaded.
 */
package app.profile;

import android.view.View;

import sytaria.Main_Reg2;

import app.listeners.AppUtils;

public final class SearchClickListener2 implements View.OnClickListener {
    public final Main_Reg2 activity;

    public SearchClickListener2(Main_Reg2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Main_Reg2 activity = this.activity;
        AppUtils.hideKeyboard(activity, it);
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showToast(activity, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            return;
        }
        // mode is set before the branch, so it is already 0 whether the picker opens now or the
        // districts are fetched first.
        activity.mode = 0;
        if (activity.districts.size() != 0) {
            activity.showDistrictPicker();
            return;
        }
        activity.fetchDistricts();
    }
}
