/*
 * When its box becomes checked, checks firstOptionCheck and unchecks secondOptionCheck on the
 * filter screen, so the two behave as one choice. An uncheck event is ignored.
 */
package app.profile;

import android.widget.CompoundButton;

import sytaria.Filter_progi;

public final class FilterCheckListener4 implements CompoundButton.OnCheckedChangeListener {
    public final Filter_progi filter;
    public FilterCheckListener4(Filter_progi filter) {
        this.filter = filter;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            filter.firstOptionCheck.setChecked(true);
            filter.secondOptionCheck.setChecked(false);
        }
    }
}
