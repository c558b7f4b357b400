/*
 * Closes the given dialog on click; ConfirmDeleteListListener wires it to the No button.
 */
package shoplist.data;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
	public final Dialog dialog;

	public DismissDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
