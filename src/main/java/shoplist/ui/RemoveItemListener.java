/*
 * On Yes, removes the item at the captured position from List_Activity.cartItems, refreshes
 * List_Activity.adapter and closes the dialog; the database is not touched.
 */
package shoplist.ui;

import android.app.Dialog;
import android.view.View;

import shoplist.List_Activity;

public class RemoveItemListener implements View.OnClickListener {
	public final int position;
	public final Dialog dialog;

	public RemoveItemListener(ShopItemAdapter adapter, int position, Dialog dialog) {
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		List_Activity.cartItems.remove(position);

		List_Activity.adapter.notifyDataSetChanged();

		dialog.dismiss();

	}
}
