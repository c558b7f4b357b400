/*
 * Stateless DialogInterface click handler that dismisses whichever dialog calls it and ignores the
 * button index. One shared instance is reused.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public static final DismissDialogListener2 instance = new DismissDialogListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
