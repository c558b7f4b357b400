/*
 * Closes the given dialog on click; the adapter passed to the constructor is not kept.
 */
package shoplist.ui;

import android.app.Dialog;
import android.view.View;

public class CancelDialogListener implements View.OnClickListener {
	public final Dialog dialog;

	public CancelDialogListener(ShopItemAdapter adapter, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
