/*
 * Opens Preview_progi for one row of the location listing when a network is available. It first
 * copies that row's "userid", "photo" and "other_photo" values into the fragment's prefs under the
 * item_ keys. Without a network, only a toast is shown.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import app.listeners.AppUtils;

import sytaria.Preview_progi;

public final class ItemPreviewClickListener implements View.OnClickListener {
    /**
     * The row index is fixed when the listener is built, so each row needs its own listener.
     */
    public final int position;
    public final LocationPickerFragment.ItemAdapter adapter;

    public ItemPreviewClickListener(LocationPickerFragment.ItemAdapter a, int p) {
        adapter = a;
        position = p;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkAvailable(adapter.context)) {
            // All three prefs are stored before the start call below, and values are read from the
            // adapter's current items list at click time.
            adapter.fragment.prefs.putString2(adapter.context, "item_type_id",
                    adapter.items.get(position).get("userid").toString());
            adapter.fragment.prefs.putString2(adapter.context, "item_photo",
                    adapter.items.get(position).get("photo").toString());
            adapter.fragment.prefs.putString2(adapter.context, "item_other_photo",
                    adapter.items.get(position).get("other_photo").toString());

            Intent intent = new Intent(adapter.context, Preview_progi.class);
            adapter.fragment.startActivity(intent);
        } else {
            AppUtils.showToast(adapter.context, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ...");
        }
    }
}
