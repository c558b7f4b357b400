package shoplist.ui;

import android.text.Editable;
import android.text.TextWatcher;

import shoplist.List_Activity;

/**
 * Stores the typed quantity of one row as its category text, in List_Activity.cartItems and the
 * adapter's items at the same index (the twin of QuantitySelectedListener for the unit).
 */
public class QuantityTextWatcher implements TextWatcher {
	public final ShopItemAdapter adapter;
	public final int position;

	public QuantityTextWatcher(ShopItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (position < List_Activity.cartItems.size()) {
			List_Activity.cartItems.get(position).category = s.toString();
		}
		if (position < adapter.items.size()) {
			adapter.items.get(position).category = s.toString();
		}
	}
}
