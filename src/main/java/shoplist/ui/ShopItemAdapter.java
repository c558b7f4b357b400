/*
 * Shows the items of one shopping list in a RecyclerView. Each row binds a StringQuadAlt:
 * description to the title, category to the quantity field, and extra, parsed as an integer, to
 * the spinner selection. Every bind attaches fresh listeners that capture the row position, so
 * delete and spinner changes act on that index of List_Activity.cartItems and items.
 */
package shoplist.ui;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import app.model.StringQuadAlt;

public class ShopItemAdapter extends RecyclerView.Adapter {
	public LayoutInflater inflater;
	public Context context;
	public List<StringQuadAlt> items;


	public ShopItemAdapter(Context context, List<StringQuadAlt> cartItems) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = cartItems;


	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		ShopItemViewHolder dataObjectHolder = (ShopItemViewHolder) holder;

		dataObjectHolder.title.setText(items.get(position).description);


		// The old watcher is removed before setText, so filling the field does not fire a watcher
		// built for an earlier binding.
		if (dataObjectHolder.quantityWatcher != null) {
			dataObjectHolder.quantityText.removeTextChangedListener(dataObjectHolder.quantityWatcher);
		}
		dataObjectHolder.quantityText.setText(items.get(position).category);

		// extra must be a decimal integer string such as "2"; otherwise parseInt throws
		// NumberFormatException.
		dataObjectHolder.quantitySpinner.setSelection(Integer.parseInt(items.get(position).extra));

		dataObjectHolder.deleteButton.setOnClickListener(new ConfirmDeleteItemListener(this, position));

		// The tags hold the position as a string, e.g. "3".
		dataObjectHolder.quantitySpinner.setTag("" + position);
		dataObjectHolder.quantityText.setTag("" + position);

		dataObjectHolder.quantityText.setImeOptions( EditorInfo.IME_ACTION_DONE);
		dataObjectHolder.quantitySpinner.setOnItemSelectedListener(new QuantitySelectedListener(this, position, dataObjectHolder));

		// A new watcher is added on every bind. The earlier watcher on the same field is removed first.
		dataObjectHolder.quantityWatcher = new QuantityTextWatcher(this, position);
		dataObjectHolder.quantityText.addTextChangedListener(dataObjectHolder.quantityWatcher);

	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_shop, parent, false);

		ShopItemViewHolder myViewHolder = new ShopItemViewHolder(view);


		return myViewHolder;
	}


	@Override
	public int getItemViewType(int position) {
		// Returning the position gives each row its own view type, so RecyclerView reuses a holder
		// only for the same position. onCreateViewHolder ignores the type and always inflates
		// item_shop.
		return position;
	}


	public static class ShopItemViewHolder extends RecyclerView.ViewHolder {
		public TextView title;

		public ImageView deleteButton;

		public AppCompatEditText quantityText;
		public AppCompatSpinner quantitySpinner;
		/**
		 * Package-private; holds the watcher added by the last bind so the next bind can remove
		 * it.
		 */
		TextWatcher quantityWatcher;

		public ShopItemViewHolder(View itemView) {
			super(itemView);
			this.title = itemView.findViewById(R.id.txt);
			this.quantityText =  itemView.findViewById(R.id.qunty_txt);
			this.quantitySpinner =  itemView.findViewById(R.id.quantit_spin);
			this.deleteButton =  itemView.findViewById(R.id.del_but);


		}

	}


}
