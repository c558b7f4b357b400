/*
 * When the watched button becomes checked, checks primaryOption and unchecks secondaryOption on
 * the activity.
 */
package app.profile;

import android.widget.CompoundButton;

import sytaria.Main_Reg2;

public final class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Main_Reg2 activity;

    public ExclusiveCheckListener(Main_Reg2 r2) {
        activity = r2;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only a check event acts, so unchecking the watched button leaves both options as they
        // are.
        if (isChecked) {
            activity.primaryOption.setChecked(true);
            activity.secondaryOption.setChecked(false);
        }
    }
}
