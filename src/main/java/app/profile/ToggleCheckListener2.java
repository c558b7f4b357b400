/*
 * Click listener that closes its dialog and flips the profile fragment's activeSwitch to the
 * opposite state.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;

public final class ToggleCheckListener2 implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final Dialog dialog;

    public ToggleCheckListener2(ProfileFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ProfileFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        dialog.dismiss();
        // Changing the state here fires any change listener set on the switch, just as a user tap
        // would.
        if (fragment.activeSwitch.isChecked()) {
            fragment.activeSwitch.setChecked(false);
        } else {
            fragment.activeSwitch.setChecked(true);
        }
    }
}
