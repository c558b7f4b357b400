package app.profile;

import picker.base.ItemSelectListener;
import picker.base.PopupDialog;

import sytaria.Filter_progi;

/**
 * Puts the chosen taluk's name into edtaluk with its id as the tag, then closes the picker.
 */
public final class TalukSelectListener implements ItemSelectListener {
    public final Filter_progi activity;

    public TalukSelectListener(Filter_progi activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(PopupDialog dialog, Object item, int position) {
        activity.edtaluk.setText("" + ((DistrictItem) item).districtName);
        activity.edtaluk.setTag("" + ((DistrictItem) item).districtId);
        dialog.dismiss();
        app.listeners.AppUtils.hideKeyboard(activity, activity.edtaluk);
    }
}
