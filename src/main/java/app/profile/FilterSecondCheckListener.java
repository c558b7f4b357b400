/*
 * On being checked, ticks yes_no2 and clears yes_no1 on the filter screen, keeping the pair
 * exclusive. An uncheck event changes nothing.
 */
package app.profile;

import android.widget.CompoundButton;

import sytaria.Filter_progi;

public final class FilterSecondCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Filter_progi filter;
    public FilterSecondCheckListener(Filter_progi filter) {
        this.filter = filter;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            filter.yes_no2.setChecked(true);
            filter.yes_no1.setChecked(false);
        }
    }
}
