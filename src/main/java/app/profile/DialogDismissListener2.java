/*
 * Dismisses the dialog it was built with whenever the clicked view is tapped. The clicked view
 * itself is ignored.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener2(Dialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        int defaultCode = ProfileFragment.DEFAULT_CODE;
        dialog.dismiss();
    }
}
