package smart.tools.lib.helpers;

import android.view.View;

import brinoria.smart.tool.smarttoolslib.MainActivity;

/** Cancel button of the scan result: drops this result and scans again. */
public class QrCancelListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String text;

    public QrCancelListener(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        activity.startBarcodeScan();
    }
}
