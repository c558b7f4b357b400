/*
 * When its box becomes checked, this listener empties the registration details text, unchecks
 * hideDetailsCheck and shows the details layout. Unchecking does nothing.
 */
package app.profile;

import android.view.View;
import android.widget.CompoundButton;

import sytaria.Main_Reg2;

public final class ClearTextCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Main_Reg2 regFragment;
    public ClearTextCheckListener(Main_Reg2 regFragment) {
        this.regFragment = regFragment;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            regFragment.detailsEdit.setText("");
            // Unchecking the opposite box keeps the show and hide choices exclusive.
            regFragment.hideDetailsCheck.setChecked(false);
            regFragment.detailsLayout.setVisibility(View.VISIBLE);
        }
    }
}
