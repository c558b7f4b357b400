/*
 * Handler on a given looper that, on any message, builds a ListLoadRunnable from itself and the
 * shared params array. It hands that runnable to the favorites fragment's activity to run on its
 * UI thread.
 */
package app.profile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UpdateHandler extends Handler {

    public final FavoritesFragment fragment;
    public final String[] params;
    public UpdateHandler(FavoritesFragment fragment, Looper looper, String[] params) {
        super(looper);
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void handleMessage(Message msg) {
        ListLoadRunnable update = new ListLoadRunnable(this, params);
        // Skipped when the fragment is detached, since getActivity() then returns null and the
        // loaded data is simply dropped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(update);
        }
    }
}
