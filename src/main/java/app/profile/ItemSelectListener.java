package app.profile;

import sytaria.Filter_progi;

public final class ItemSelectListener implements app.popup.ItemSelectListener {
    public final Filter_progi activity;

    public ItemSelectListener(Filter_progi activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(app.popup.PopupDialog dialog, Object item, int position) {
        Filter_progi registrationActivity = this.activity;
        DistrictItem it = (DistrictItem) item;
        registrationActivity.districtEdit.setText(app.text.util.TextUtil.createBuilderOf("").append(it.districtName).toString());
        registrationActivity.districtEdit.setTag(app.text.util.TextUtil.createBuilderOf("").append(it.districtId).toString());
        registrationActivity.talukEdit.setText("");
        registrationActivity.talukEdit.setTag("");
        dialog.dismiss();
        app.listeners.AppUtils.hideKeyboard(registrationActivity, registrationActivity.districtEdit);
    }
}
