/*
 * Opens List_Activity in edit mode for one saved list. First it writes "edit" as shop_type and the
 * list's description and name as shoplist_title and shoplist_idd in the "smart_tool_pref"
 * preferences.
 */
package shoplist.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import shoplist.List_Activity;

public class EditListClickListener implements View.OnClickListener {
	public final ShopListAdapter adapter;
	public final int position;

	public EditListClickListener(ShopListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// Same keys and order as CloneListClickListener; only the shop_type value differs.
		SharedPreferences.Editor editor = adapter.context.getSharedPreferences("smart_tool_pref", Context.MODE_PRIVATE).edit();
		editor.putString("shop_type", "edit");
		editor.commit();
		Context context = adapter.context;
		int position = this.position;
		String key1 = adapter.items.get(position).description;
		SharedPreferences.Editor editor2 = context.getSharedPreferences("smart_tool_pref", Context.MODE_PRIVATE).edit();
		editor2.putString("shoplist_title", key1);
		editor2.commit();
		String key = adapter.items.get(position).name;
		SharedPreferences.Editor editor1 = context.getSharedPreferences("smart_tool_pref", Context.MODE_PRIVATE).edit();
		editor1.putString("shoplist_idd", key);
		// commit writes synchronously, so the values are on disk before the activity starts.
		editor1.commit();

		Intent it = new Intent(adapter.context, List_Activity.class);
		adapter.context.startActivity(it);
	}
}
