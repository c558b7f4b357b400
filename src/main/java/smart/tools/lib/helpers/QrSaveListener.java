/*
 * Copies the scanned text to the system clipboard as a plain-text clip and confirms with a short
 * toast.
 */
package smart.tools.lib.helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import brinoria.smart.tool.smarttoolslib.MainActivity;

/** Save button of the scan result: keeps the scanned text on the clipboard. */
public class QrSaveListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String text;

    public QrSaveListener(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // CLIPBOARD_SERVICE yields a ClipboardManager, so the cast is needed to reach
        // setPrimaryClip.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The new clip replaces whatever was on the clipboard; "Scan result" is only the clip's
        // label, not its content.
        clipboard.setPrimaryClip(ClipData.newPlainText("Scan result", text));
        AppUtils.showToast(activity, "Copied");
    }
}
