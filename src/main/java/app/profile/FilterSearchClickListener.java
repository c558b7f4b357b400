/*
 * Handles the filter screen's search tap. Offline, or with an empty district field, it shows a
 * fixed toast. Otherwise it opens the district picker when the states list already holds entries,
 * and fetches districts when the list is empty.
 */
package app.profile;

import android.view.View;

import app.listeners.AppUtils;
import app.text.util.TextUtil;
import sytaria.Filter_progi;

public final class FilterSearchClickListener implements View.OnClickListener {
    public final Filter_progi filter;

    public FilterSearchClickListener(Filter_progi filter_progi) {
        this.filter = filter_progi;
    }

    @Override
    public final void onClick(View view) {
        Filter_progi filter_progi = this.filter;
        // Set before any check, so selectedIndex becomes 1 even when the tap ends in a toast.
        filter_progi.selectedIndex = 1;
        if (!AppUtils.isOnline(filter_progi)) {
            AppUtils.showToast(filter_progi, "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
        } else if (TextUtil.editTextLength(filter_progi.eddistrict) == 0) {
            AppUtils.showToast(filter_progi, "\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0c9c\u0cbf\u0cb2\u0ccd\u0cb2\u0cc6\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0c86\u0caf\u0ccd\u0c95\u0cc6\u0cae\u0cbe\u0ca1\u0cbf");
        } else if (filter_progi.states.size() != 0) {
            filter_progi.showDistrictPicker();
        } else {
            filter_progi.fetchDistricts();
        }
    }
}
