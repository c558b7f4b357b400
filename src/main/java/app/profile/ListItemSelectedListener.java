package app.profile;

import picker.base.ItemSelectListener;
import picker.base.PopupDialog;
import app.text.util.TextUtil;

/**
 * Puts the chosen taluk's name into the listing's talukEdit with its id as the tag, closes the
 * popup, then has the listing load again for that place.
 */
public final class ListItemSelectedListener implements ItemSelectListener {
    public final LocationPickerFragment fragment;

    public ListItemSelectedListener(LocationPickerFragment pf) {
        fragment = pf;
    }

    @Override
    public void onItemSelected(PopupDialog dialog, Object obj, int position) {
        fragment.talukEdit.setText(TextUtil.createBuilderOf("").append(((DistrictItem) (obj)).districtName).toString());
        fragment.talukEdit.setTag(TextUtil.createBuilderOf("").append(((DistrictItem) (obj)).districtId).toString());
        dialog.dismiss();
        // Runs after the text and tag are set, so the fragment sees the new taluk.
        fragment.refreshFilters();
    }
}
