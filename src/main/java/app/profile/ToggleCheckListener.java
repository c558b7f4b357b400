/*
 * Makes gendar2 the selected gender when this box is checked, clearing gendar1. Unchecking changes
 * nothing, so both may end up clear.
 */
package app.profile;

import android.widget.CompoundButton;

import java.util.Objects;

import sytaria.Filter_progi;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Filter_progi filter;

    public ToggleCheckListener(Filter_progi filter_progi) {
        this.filter = filter_progi;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Filter_progi filter_progi = this.filter;
        Objects.requireNonNull(filter_progi);
        if (isChecked) {
            filter_progi.gendar2.setChecked(true);
            filter_progi.gendar1.setChecked(false);
        }
    }
}
