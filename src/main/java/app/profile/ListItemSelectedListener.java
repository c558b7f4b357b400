package app.profile;

import app.dialog.ItemSelectListener;
import app.dialog.PopupDialog;
import app.text.util.TextUtil;

/**
 * Puts the chosen district's name into selectedDistrictText with its id as the tag, closes the
 * popup, then notifies the fragment.
 */
public final class ListItemSelectedListener implements ItemSelectListener {
    public final LocationPickerFragment fragment;

    public ListItemSelectedListener(LocationPickerFragment pf) {
        fragment = pf;
    }

    @Override
    public void onItemSelected(PopupDialog dialog, Object obj, int position) {
        fragment.selectedDistrictText.setText(TextUtil.createBuilderOf("").append(((DistrictItem) (obj)).districtName).toString());
        fragment.selectedDistrictText.setTag(TextUtil.createBuilderOf("").append(((DistrictItem) (obj)).districtId).toString());
        dialog.dismiss();
        // Runs after the text and tag are set, so the fragment sees the new district.
        fragment.onDistrictSelected();
    }
}
