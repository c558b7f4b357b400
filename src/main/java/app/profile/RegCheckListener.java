/*
 * When checked, clears firstChoiceCheck and ticks secondChoiceCheck on the registration screen,
 * making the second choice the selected one. Unchecking does nothing.
 */
package app.profile;

import android.widget.CompoundButton;

import sytaria.Main_Reg2;

public final class RegCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Main_Reg2 regFragment;
    public RegCheckListener(Main_Reg2 regFragment) {
        this.regFragment = regFragment;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            regFragment.firstChoiceCheck.setChecked(false);
            regFragment.secondChoiceCheck.setChecked(true);
        }
    }
}
