package app.profile;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import app.listeners.AppUtils;
import app.text.util.TextUtil;

import sytaria.Main_Reg2;

/**
 * Shows the chosen district's name in districtEdit and keeps its id in the tag. Then it closes the
 * popup and hides the keyboard.
 */
public final class ItemSelectedListener implements SearchResultListener<DistrictItem> {
    public final Main_Reg2 activity;

    public ItemSelectedListener(Main_Reg2 r2) {
        activity = r2;
    }

    @Override
    public void onSelected(BaseSearchDialogCompat dialog, DistrictItem obj, int position) {
        // obj must be a DistrictItem, otherwise the cast throws ClassCastException.
        activity.districtEdit.setText(TextUtil.createBuilderOf("").append(((DistrictItem) (obj)).districtName).toString());
        activity.districtEdit.setTag(TextUtil.createBuilderOf("").append(((DistrictItem) (obj)).districtId).toString());
        dialog.dismiss();
        AppUtils.hideKeyboard(activity, activity.districtEdit);
    }
}
