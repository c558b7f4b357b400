/*
 * Opens List_Activity in clone mode for one saved list. Before that it writes the mode, the list's
 * description as title and its name as id into the "smart_tool_pref" preferences.
 */
package shoplist.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import shoplist.List_Activity;

public class CloneListClickListener implements View.OnClickListener {
	public final ShopListAdapter adapter;
	public final int position;

	public CloneListClickListener(ShopListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Each value uses commit, which writes synchronously, so all three are stored before the
		// activity is started.
		SharedPreferences.Editor editor = adapter.context.getSharedPreferences("smart_tool_pref", Context.MODE_PRIVATE).edit();
		editor.putString("shop_type", "clone");
		editor.commit();
		Context context = adapter.context;
		int position = this.position;
		// position was captured at bind time and indexes adapter.items.
		String key1 = adapter.items.get(position).description;
		SharedPreferences.Editor editor2 = context.getSharedPreferences("smart_tool_pref", Context.MODE_PRIVATE).edit();
		editor2.putString("shoplist_title", key1);
		editor2.commit();
		String key = adapter.items.get(position).name;
		SharedPreferences.Editor editor1 = context.getSharedPreferences("smart_tool_pref", Context.MODE_PRIVATE).edit();
		editor1.putString("shoplist_idd", key);
		editor1.commit();


		Intent it = new Intent(adapter.context, List_Activity.class);
		adapter.context.startActivity(it);
	}
}
