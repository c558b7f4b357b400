/*
 * Keeps two checkboxes on the filter screen in step: checking the watched button checks yes_no1
 * and unchecks yes_no2, while unchecking it changes nothing.
 */
package app.profile;

import android.widget.CompoundButton;

import sytaria.Filter_progi;

public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Filter_progi filter;

    public FilterCheckListener(Filter_progi filter) {
        this.filter = filter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Filter_progi f = filter;
        if (isChecked) {
            f.yes_no1.setChecked(true);
            f.yes_no2.setChecked(false);
        }
    }
}
