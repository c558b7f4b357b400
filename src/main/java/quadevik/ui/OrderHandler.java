/*
 * Handler on the given looper that, on any message, hands the stored order response parts and
 * message to OrderResponseRunnable2 and runs it on the UI thread.
 */
package quadevik.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brinoria.pdf_store.MainActivity;

public class OrderHandler extends Handler {
    public final MainActivity activity;
    public final String[] responseParts;
    public final String message;

    public OrderHandler(MainActivity activity, Looper looper, String[] responseParts, String message) {
        super(looper);
        this.activity = activity;
        this.responseParts = responseParts;
        this.message = message;
    }

    // Processes the order response on the UI thread
    @Override
    public void handleMessage(Message msg) {
        // The message argument is not read; all the data comes from the constructor.
        OrderResponseRunnable2 runner = new OrderResponseRunnable2(this, responseParts, message);
        activity.runOnUiThread(runner);
    }
}
