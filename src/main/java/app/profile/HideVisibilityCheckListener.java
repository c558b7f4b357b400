/*
 * When checked, empties the registration details text, unchecks showDetailsCheck and hides the
 * details layout. It is the counterpart of the listener that shows the layout.
 */
package app.profile;

import android.view.View;
import android.widget.CompoundButton;

import sytaria.Main_Reg2;

public final class HideVisibilityCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Main_Reg2 regFragment;
    public HideVisibilityCheckListener(Main_Reg2 regFragment) {
        this.regFragment = regFragment;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            regFragment.detailsEdit.setText("");
            regFragment.showDetailsCheck.setChecked(false);
            // GONE also removes the layout's space from the screen, unlike INVISIBLE.
            regFragment.detailsLayout.setVisibility(View.GONE);
        }
    }
}
