/*
 * Deletes a saved shopping list after confirmation: removes its rows from both tables, drops it
 * from Shop.items, refreshes the list and toggles the empty view.
 */
package shoplist.data;

import android.app.Dialog;
import android.view.View;

import shoplist.Shop;

public final class DeleteItemListener implements View.OnClickListener {
	public final int position;
	public final Dialog dialog;

	public DeleteItemListener(int position, Dialog dialog) {
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Both deletes read the entry before it is removed below, and its name is the key in both
		// tables.
		Shop.database.execSQL("delete from shop_list where id = ?", new Object[]{Shop.items.get(position).name});
		Shop.database.execSQL("delete from shop_itmes where uid = ?", new Object[]{Shop.items.get(position).name});
		Shop.items.remove(position);
		Shop.adapter.notifyDataSetChanged();
		if (Shop.items.size() == 0)
			Shop.emptyView.setVisibility(View.VISIBLE);
		else
			Shop.emptyView.setVisibility(View.GONE);
		dialog.dismiss();
	}
}
