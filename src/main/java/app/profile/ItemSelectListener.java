/*
 * Handles a pick in the district popup. It casts the item to DistrictItem, shows its name in
 * eddistrict and stores its id as the tag. It clears the taluk text and tag, so no taluk chosen
 * under the previous district stays selected. Then it closes the popup and hides the keyboard.
 */
package app.profile;

import sytaria.Filter_progi;

public final class ItemSelectListener implements picker.base.ItemSelectListener {
    public final Filter_progi activity;

    public ItemSelectListener(Filter_progi activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(picker.base.PopupDialog dialog, Object item, int position) {
        Filter_progi registrationActivity = this.activity;
        DistrictItem it = (DistrictItem) item;
        registrationActivity.eddistrict.setText(app.text.util.TextUtil.createBuilderOf("").append(it.districtName).toString());
        registrationActivity.eddistrict.setTag(app.text.util.TextUtil.createBuilderOf("").append(it.districtId).toString());
        registrationActivity.edtaluk.setText("");
        registrationActivity.edtaluk.setTag("");
        dialog.dismiss();
        app.listeners.AppUtils.hideKeyboard(registrationActivity, registrationActivity.eddistrict);
    }
}
