/*
 * Dismisses the dialog it was given once its view is clicked. It keeps the activity reference too,
 * but onClick uses only the dialog, so the activity is not notified and no new scan starts.
 */
package smart.tools.lib.helpers;

import android.app.Dialog;
import android.view.View;

import brinoria.smart.tool.smarttoolslib.MainActivity;

/** Close button of the scan result dialog: dismisses it. */
public class QrCloseListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public QrCloseListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
