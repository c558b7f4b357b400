/*
 * On click, flips the profile fragment's activeSwitch to the opposite state and then dismisses the
 * dialog, so each click inverts the switch exactly once.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;

public final class ToggleDismissListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final Dialog dialog;
    public ToggleDismissListener(ProfileFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        if (fragment.activeSwitch.isChecked()) {
            fragment.activeSwitch.setChecked(false);
        } else {
            fragment.activeSwitch.setChecked(true);
        }
        // Dismissal comes after the toggle, so any change listener on the switch runs while the
        // dialog is still open.
        dialog.dismiss();
    }
}
