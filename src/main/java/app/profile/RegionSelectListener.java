/*
 * Picker callback for Main_Reg2. It puts the chosen district's name in districtEdit and its id in
 * that field's tag, clears the taluk text and tag, closes the dialog and hides the keyboard.
 */
package app.profile;

import sytaria.Main_Reg2;

import app.listeners.AppUtils;
import app.text.util.TextUtil;

public final class RegionSelectListener implements picker.base.ItemSelectListener {
    public final Main_Reg2 activity;

    public RegionSelectListener(Main_Reg2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(picker.base.PopupDialog dialog, Object selected, int position) {
        Main_Reg2 activity = this.activity;
        // The picker must supply DistrictItem objects; any other type throws ClassCastException
        // here.
        DistrictItem item = (DistrictItem) selected;
        StringBuilder sb = TextUtil.createBuilderOf("");
        sb.append(item.districtName);
        activity.districtEdit.setText(sb.toString());
        StringBuilder sb2 = TextUtil.createBuilderOf("");
        sb2.append(item.districtId);
        activity.districtEdit.setTag(sb2.toString());
        // The taluk is cleared so that no taluk stays selected after the district changes.
        activity.talukEdit.setText("");
        activity.talukEdit.setTag("");
        dialog.dismiss();

        AppUtils.hideKeyboard(activity, activity.districtEdit);
    }
}
