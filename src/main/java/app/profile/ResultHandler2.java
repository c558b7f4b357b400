/*
 * Forwards any message it receives on its Looper to a UserListPostRunnable, run on the fragment's
 * UI thread with the shared results array. The message content is ignored.
 */
package app.profile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ResultHandler2 extends Handler {
    public final LocationPickerFragment fragment;
    public final String[] results;

    public ResultHandler2(LocationPickerFragment fragment, Looper looper, String[] results) {
        super(looper);
        this.fragment = fragment;
        this.results = results;
    }

    @Override
    public void handleMessage(Message message) {
        Runnable uiUpdate = new UserListPostRunnable(this, results);
        // getActivity is null once the fragment is detached; the update is then dropped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(uiUpdate);
        }
    }
}
