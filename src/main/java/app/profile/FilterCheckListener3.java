/*
 * Selects radio_three alone when this button becomes checked, clearing radio_one, radio_two and
 * radio_four. Unchecking does nothing, so all four can end up off.
 */
package app.profile;

import android.widget.CompoundButton;

import java.util.Objects;

import sytaria.Filter_progi;

public final class FilterCheckListener3 implements CompoundButton.OnCheckedChangeListener {
    public final Filter_progi filter;

    public FilterCheckListener3(Filter_progi filter_progi) {
        this.filter = filter_progi;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Filter_progi filter_progi = this.filter;
        Objects.requireNonNull(filter_progi);
        if (isChecked) {
            filter_progi.radio_one.setChecked(false);
            filter_progi.radio_two.setChecked(false);
            filter_progi.radio_three.setChecked(true);
            filter_progi.radio_four.setChecked(false);
        }
    }
}
