/*
 * When its button becomes checked, checks the first radio passed to the constructor and unchecks
 * the second. Unchecking does nothing. With NoYesRadioListener on the other button, the pair
 * allows at most one choice.
 */
package app.profile;

import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class YesNoRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioButton noRadio;
    public final RadioButton yesRadio;

    public YesNoRadioListener(RadioButton radioButton, RadioButton radioButton2) {
        this.yesRadio = radioButton;
        this.noRadio = radioButton2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RadioButton radioButton = this.yesRadio;
        RadioButton radioButton2 = this.noRadio;
        int code = ProfileFragment.DEFAULT_CODE;
        if (isChecked) {
            radioButton.setChecked(true);
            radioButton2.setChecked(false);
        }
    }
}
