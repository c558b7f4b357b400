/*
 * Main-looper handler that, on any message, wraps the stored string array in a ContentLoadRunnable
 * and runs it on the fragment's activity UI thread.
 */
package app.calendar.dateview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class RasiUpdateHandler extends Handler {
    public final String[] args;
    public final HoroscopeFragment fragment;

    public RasiUpdateHandler(HoroscopeFragment fragment, Looper mainLooper, String[] strings) {
        super(mainLooper);
        this.fragment = fragment;
        this.args = strings;
    }

    public void handleMessage(Message paramMsg) {
        ContentLoadRunnable runnable = new ContentLoadRunnable(this, args);
        // Skipped when the fragment is detached, since getActivity then returns null.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(runnable);
        }
    }
}
