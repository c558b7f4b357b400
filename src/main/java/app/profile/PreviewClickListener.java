/*
 * Row click handler for the FavoritesFragment list. When online, it copies the tapped item's
 * userid, photo and other_photo into prefs under item_type_id, item_photo and item_other_photo,
 * then starts Preview_progi. When offline, it shows a fixed toast instead. All three prefs writes
 * finish before the activity is started.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import sytaria.Preview_progi;

import app.listeners.AppUtils;

public final class PreviewClickListener implements View.OnClickListener {
    public final FavoritesFragment.ItemsAdapter holder;
    public final int position;

    public PreviewClickListener(FavoritesFragment.ItemsAdapter itemsAdapter, int position) {
        this.holder = itemsAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FavoritesFragment.ItemsAdapter itemsAdapter = this.holder;
        int position = this.position;
        if (AppUtils.isNetworkAvailable(itemsAdapter.context)) {
            // position must still be a valid index into items at click time, or get throws. If a
            // key is missing from the item map, get returns null and toString throws.
            itemsAdapter.fragment.prefs.putString2(itemsAdapter.context, "item_type_id", itemsAdapter.items.get(position).get("userid").toString());
            itemsAdapter.fragment.prefs.putString2(itemsAdapter.context, "item_photo", itemsAdapter.items.get(position).get("photo").toString());
            itemsAdapter.fragment.prefs.putString2(itemsAdapter.context, "item_other_photo", itemsAdapter.items.get(position).get("other_photo").toString());
            itemsAdapter.fragment.startActivity(new Intent(itemsAdapter.context, Preview_progi.class));
            return;
        }
        AppUtils.showToast(itemsAdapter.context, "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf...");
    }
}
