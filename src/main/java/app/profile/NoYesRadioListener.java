/*
 * When its button becomes checked, unchecks the first radio given to the constructor and checks
 * the second. Unchecking does nothing. Paired with YesNoRadioListener on the other button,
 * checking either radio clears its partner.
 */
package app.profile;

import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class NoYesRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioButton noRadio;
    public final RadioButton yesRadio;

    public NoYesRadioListener(RadioButton radioButton, RadioButton radioButton2) {
        this.noRadio = radioButton;
        this.yesRadio = radioButton2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RadioButton radioButton = this.noRadio;
        RadioButton radioButton2 = this.yesRadio;
        int code = ProfileFragment.DEFAULT_CODE;
        if (isChecked) {
            radioButton.setChecked(false);
            radioButton2.setChecked(true);
        }
    }
}
