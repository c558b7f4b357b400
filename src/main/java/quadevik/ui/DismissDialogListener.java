/*
 * Closes the dialog given at construction whenever the view it is attached to is clicked.
 */
package quadevik.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {

	public final Dialog dialog;

	public DismissDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}

}
