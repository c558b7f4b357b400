/*
 * Shows a full-screen Yes/No dialog asking whether to delete one item row. Yes hands off to
 * RemoveItemListener, which removes the item at the captured position from
 * List_Activity.cartItems; No only dismisses the dialog.
 */
package shoplist.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import app.text.util.TextUtil;
import smart.tools.lib.helpers.AppUtils;

public class ConfirmDeleteItemListener implements View.OnClickListener {
	public final ShopItemAdapter adapter;
	public final int position;

	public ConfirmDeleteItemListener(ShopItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Context context = adapter.context;
		int position = this.position;
		final Dialog dia = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dia.setContentView(R.layout.nodate_dia);
		// The layout's btnSet button becomes Yes and btnok becomes No.
		final Button ok = (Button) TextUtil.setDialogLayoutAndFind(dia, -1, -1, R.id.btnSet);

		final Button cancel = dia.findViewById(R.id.btnok);
		TextView heading = (AppCompatTextView) dia.findViewById(R.id.head_txt);
		AppCompatTextView msg = dia.findViewById(R.id.editText1);
		ok.setText("Yes");
		cancel.setText("No");
		heading.setVisibility(View.GONE);
		msg.setText("Do you want to delete it?");
		// Both buttons take the app's theme colour from AppUtils.
		ok.setBackgroundColor(AppUtils.getThemeColor(context));
		cancel.setBackgroundColor(AppUtils.getThemeColor(context));


		// The position captured when the row was bound is passed on; it is not read again at click
		// time.
		ok.setOnClickListener(new RemoveItemListener(adapter, position, dia));

		cancel.setOnClickListener(new CancelDialogListener(adapter, dia));

		dia.show();
	}
}
