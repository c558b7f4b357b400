package app.profile;

import picker.base.ItemSelectListener;
import picker.base.PopupDialog;
import app.listeners.AppUtils;
import app.text.util.TextUtil;

import sytaria.Main_Reg2;

/**
 * Shows the chosen district's name in districtEdit and keeps its id in the tag. Then it closes the
 * popup and hides the keyboard.
 */
public final class ItemSelectedListener implements ItemSelectListener {
    public final Main_Reg2 activity;

    public ItemSelectedListener(Main_Reg2 r2) {
        activity = r2;
    }

    @Override
    public void onItemSelected(PopupDialog dialog, Object obj, int position) {
        // obj must be a DistrictItem, otherwise the cast throws ClassCastException.
        activity.districtEdit.setText(TextUtil.createBuilderOf("").append(((DistrictItem) (obj)).districtName).toString());
        activity.districtEdit.setTag(TextUtil.createBuilderOf("").append(((DistrictItem) (obj)).districtId).toString());
        dialog.dismiss();
        AppUtils.hideKeyboard(activity, activity.districtEdit);
    }
}
