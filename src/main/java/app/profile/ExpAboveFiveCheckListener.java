/*
 * Keeps Filter_progi's four experience boxes exclusive. Checking this one clears exp1 to exp3 and
 * sets exp4. Unchecking does nothing, so all four can end up clear.
 */
package app.profile;

import android.widget.CompoundButton;

import java.util.Objects;

import sytaria.Filter_progi;

public final class ExpAboveFiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Filter_progi filter;

    public ExpAboveFiveCheckListener(Filter_progi filter_progi) {
        this.filter = filter_progi;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Filter_progi filter_progi = this.filter;
        Objects.requireNonNull(filter_progi);
        if (isChecked) {
            filter_progi.exp1.setChecked(false);
            filter_progi.exp2.setChecked(false);
            filter_progi.exp3.setChecked(false);
            filter_progi.exp4.setChecked(true);
        }
    }
}
