/*
 * Picker callback for LocationPickerFragment. It stores the chosen district's name as the
 * districtEdit text and its id as the tag, clears the taluk text and tag, closes the dialog and
 * calls refreshFilters.
 */
package app.profile;

import app.text.util.TextUtil;

public final class SearchResultSelectListener implements picker.base.ItemSelectListener {
    public final LocationPickerFragment fragment;

    public SearchResultSelectListener(LocationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(picker.base.PopupDialog dialog, Object selected, int position) {
        LocationPickerFragment fragment = this.fragment;
        // The picker must supply DistrictItem objects; any other type throws ClassCastException.
        DistrictItem item = (DistrictItem) selected;
        StringBuilder sb = TextUtil.createBuilderOf("");
        sb.append(item.districtName);
        fragment.districtEdit.setText(sb.toString());
        StringBuilder sb2 = TextUtil.createBuilderOf("");
        sb2.append(item.districtId);
        fragment.districtEdit.setTag(sb2.toString());
        fragment.talukEdit.setText("");
        fragment.talukEdit.setTag("");
        dialog.dismiss();
        // refreshFilters is called only after the new district tag is set and the taluk is
        // cleared.
        fragment.refreshFilters();
    }
}
