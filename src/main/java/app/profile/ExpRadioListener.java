/*
 * Keeps the four experience boxes of Filter_progi exclusive by turning exp2 on and the other three
 * off whenever the box this listens to is checked.
 */
package app.profile;

import android.widget.CompoundButton;

import sytaria.Filter_progi;

/**
 * The "2-3 years" experience choice: checking it unchecks the other three bands.
 */
public final class ExpRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final Filter_progi filter;

    public ExpRadioListener(Filter_progi filter_progi) {
        this.filter = filter_progi;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking does nothing, so the four can end up with no band chosen.
        if (isChecked) {
            filter.exp1.setChecked(false);
            filter.exp2.setChecked(true);
            filter.exp3.setChecked(false);
            filter.exp4.setChecked(false);
        }
    }
}
