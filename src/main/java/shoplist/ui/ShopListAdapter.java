/*
 * Shows the saved shopping lists in a RecyclerView. Each row binds a StringQuad: description to
 * the title, category to the date text and extra to the time text. Every bind attaches four fresh
 * click listeners that capture the row position. Delete asks for confirmation, edit and clone open
 * List_Activity, and view opens Preview_Activity.
 */
package shoplist.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import app.model.StringQuad;

public class ShopListAdapter extends RecyclerView.Adapter {
	public LayoutInflater inflater;
	public Context context;
	public List<StringQuad> items;


	public ShopListAdapter(Context context, List<StringQuad> cartItems) {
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
		ShopListViewHolder dataObjectHolder = (ShopListViewHolder) holder;

		dataObjectHolder.title.setText(items.get(position).description);
		dataObjectHolder.dateText.setText(items.get(position).category);
		dataObjectHolder.timeText.setText(items.get(position).extra);


		// A recycled holder gets listeners for its new position here, replacing those set for the
		// row it showed before.
		dataObjectHolder.deleteButton.setOnClickListener(new ConfirmDeleteListListener(this, position));


		dataObjectHolder.editLayout.setOnClickListener(new EditListClickListener(this, position));

		dataObjectHolder.viewLayout.setOnClickListener(new PreviewListClickListener(this, position));

		dataObjectHolder.cloneLayout.setOnClickListener(new CloneListClickListener(this, position));

	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Unlike ShopItemAdapter, getItemViewType is not overridden, so holders are reused across
		// positions.
		View view = inflater.inflate(R.layout.item_shop_list, parent, false);

		ShopListViewHolder myViewHolder = new ShopListViewHolder(view);


		return myViewHolder;
	}


	public static class ShopListViewHolder extends RecyclerView.ViewHolder {
		public TextView title, dateText, timeText;
		public ImageView deleteButton;

		public LinearLayout editLayout, viewLayout, cloneLayout;


		/**
		 * Looks each view up once; bind only sets text and listeners.
		 */
		public ShopListViewHolder(View itemView) {
			super(itemView);
			this.title = (TextView) itemView.findViewById(R.id.txt);
			this.dateText = (TextView) itemView.findViewById(R.id.date_txt);
			this.timeText = (TextView) itemView.findViewById(R.id.time_txt);
			this.deleteButton = (ImageView) itemView.findViewById(R.id.del_but);


			this.editLayout = (LinearLayout) itemView.findViewById(R.id.edit_lay);
			this.viewLayout = (LinearLayout) itemView.findViewById(R.id.view_lay);
			this.cloneLayout = (LinearLayout) itemView.findViewById(R.id.clone_lay);
		}

	}


}
