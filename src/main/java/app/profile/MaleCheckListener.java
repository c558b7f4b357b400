/*
 * When checked, ticks gendar1 and clears gendar2 on the filter screen, so only one of the pair
 * stays selected. Unchecking has no effect.
 */
package app.profile;

import android.widget.CompoundButton;

import sytaria.Filter_progi;

public final class MaleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Filter_progi filter;
    public MaleCheckListener(Filter_progi filter) {
        this.filter = filter;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            filter.gendar1.setChecked(true);
            filter.gendar2.setChecked(false);
        }
    }
}
