/*
 * Opens Preview_Activity for one saved list after storing its description as shoplist_title and
 * its name as shoplist_idd in "smart_tool_pref". Unlike edit and clone, it leaves shop_type
 * untouched.
 */
package shoplist.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import shoplist.Preview_Activity;

public class PreviewListClickListener implements View.OnClickListener {
	public final ShopListAdapter adapter;
	public final int position;

	public PreviewListClickListener(ShopListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Context context = adapter.context;
		int position = this.position;
		// position is fixed at bind time; both values come from the same adapter.items entry.
		String key1 = adapter.items.get(position).description;
		SharedPreferences.Editor editor2 = context.getSharedPreferences("smart_tool_pref", Context.MODE_PRIVATE).edit();
		editor2.putString("shoplist_title", key1);
		editor2.commit();
		String key = adapter.items.get(position).name;
		SharedPreferences.Editor editor1 = context.getSharedPreferences("smart_tool_pref", Context.MODE_PRIVATE).edit();
		editor1.putString("shoplist_idd", key);
		editor1.commit();


		// Started only after both commits return.
		Intent it = new Intent(adapter.context, Preview_Activity.class);
		adapter.context.startActivity(it);

	}
}
