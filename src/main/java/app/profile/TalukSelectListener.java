package app.profile;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

import sytaria.Filter_progi;

/**
 * Puts the chosen taluk's name into edtaluk with its id as the tag, then closes the picker.
 */
public final class TalukSelectListener implements SearchResultListener<DistrictItem> {
    public final Filter_progi activity;

    public TalukSelectListener(Filter_progi activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(BaseSearchDialogCompat dialog, DistrictItem item, int position) {
        activity.edtaluk.setText("" + item.districtName);
        activity.edtaluk.setTag("" + item.districtId);
        dialog.dismiss();
        app.listeners.AppUtils.hideKeyboard(activity, activity.edtaluk);
    }
}
