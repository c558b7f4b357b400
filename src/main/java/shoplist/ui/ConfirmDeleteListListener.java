/*
 * Shows the same full-screen Yes/No dialog as for items, but for a whole saved shopping list. Yes
 * runs DeleteItemListener, which deletes the list's rows from the database and removes it from
 * Shop.items; No runs DismissDialogListener.
 */
package shoplist.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import shoplist.Shop;
import shoplist.data.DeleteItemListener;
import shoplist.data.DismissDialogListener;

import app.text.util.TextUtil;
import smart.tools.lib.helpers.AdHelper;
import smart.tools.lib.helpers.AppUtils;

public class ConfirmDeleteListListener implements View.OnClickListener {
	public final ShopListAdapter adapter;
	public final int position;

	public ConfirmDeleteListListener(ShopListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Context context = adapter.context;
		int position = this.position;
		AdHelper helper = Shop.adHelper;
		final Dialog dia = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dia.setContentView(R.layout.nodate_dia);
		// btnSet serves as Yes and btnok as No; the heading view is hidden so only the question
		// shows.
		final Button ok = (Button) TextUtil.setDialogLayoutAndFind(dia, -1, -1, R.id.btnSet);

		final Button cancel = dia.findViewById(R.id.btnok);
		TextView heading = (AppCompatTextView) dia.findViewById(R.id.head_txt);
		AppCompatTextView msg = dia.findViewById(R.id.editText1);
		ok.setText("Yes");
		cancel.setText("No");
		heading.setVisibility(View.GONE);
		msg.setText("Do you want to delete the selected shopping list?");
		ok.setBackgroundColor(AppUtils.getThemeColor(context));
		cancel.setBackgroundColor(AppUtils.getThemeColor(context));

		// DeleteItemListener indexes Shop.items, not adapter.items, with this position, so both
		// lists must hold the same entries in the same order.
		ok.setOnClickListener(new DeleteItemListener(position, dia));

		cancel.setOnClickListener(new DismissDialogListener(dia));

		dia.show();
	}
}
