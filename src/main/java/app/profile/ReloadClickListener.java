/*
 * Forwards a click on its view to the profile fragment's showFeedbackDialog, keeping no state
 * besides the fragment reference.
 */
package app.profile;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ReloadClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.showFeedbackDialog();
    }
}
