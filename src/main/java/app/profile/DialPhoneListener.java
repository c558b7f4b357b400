/*
 * Click listener that dismisses its dialog and then opens the phone dialer, started from the
 * profile fragment, with a fixed number filled in.
 */
package app.profile;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class DialPhoneListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final Dialog dialog;

    public DialPhoneListener(ProfileFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ProfileFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        dialog.dismiss();
        // ACTION_DIAL only fills in the dialer and the user still has to press call, so no call
        // permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        StringBuilder uri = new StringBuilder();
        uri.append("tel:");
        uri.append("0123456789");
        callIntent.setData(Uri.parse(uri.toString()));
        fragment.startActivity(callIntent);
    }
}
