/*
 * When the spinner selection changes, writes its index as a decimal string into the extra field of
 * that row in both List_Activity.cartItems and adapter.items.
 */
package shoplist.ui;

import android.view.View;
import android.widget.AdapterView;

import shoplist.List_Activity;

public class QuantitySelectedListener implements AdapterView.OnItemSelectedListener {

	public final ShopItemAdapter adapter;
	public final int position;
	public final ShopItemAdapter.ShopItemViewHolder holder;

	public QuantitySelectedListener(ShopItemAdapter adapter, int position, ShopItemAdapter.ShopItemViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		// Uses the captured row position and the holder's spinner, not the callback arguments.
		// Choosing the third entry stores "2", which onBindViewHolder later parses back into a
		// selection.
		List_Activity.cartItems.get(this.position).extra = new StringBuilder("").append(holder.quantitySpinner.getSelectedItemPosition()).toString();
		adapter.items.get(this.position).extra = new StringBuilder("").append(holder.quantitySpinner.getSelectedItemPosition()).toString();

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
