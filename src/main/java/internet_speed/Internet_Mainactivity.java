/*
 * Shows download and upload rates once a second from the device-wide traffic byte counters.
 * onResume posts tick, which samples and reposts itself every 1000 ms; onPause removes it and
 * resets the saved totals. Each rate is the difference between two totals taken about a second
 * apart.
 */
package internet_speed;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import smart.tools.lib.helpers.ToolFormActivity;

/** Speed meter: the device's download and upload rate, from its traffic counters, each second. */
public class Internet_Mainactivity extends ToolFormActivity {
    /**
     * -1 means no baseline yet, so the first sample after a resume only records the totals.
     */
    public long lastRx = -1, lastTx = -1;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            sample();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void buildForm() {
    }

    @Override
    protected void calculate() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        calculateButton.setVisibility(View.GONE);
        handler.post(tick);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(tick);
        lastRx = lastTx = -1;
    }

    public void sample() {
        long rx = TrafficStats.getTotalRxBytes(), tx = TrafficStats.getTotalTxBytes();
        if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED) {
            resultText.setText("Speed is not available on this device");
            return;
        }
        // The first sample has nothing to subtract and shows no rate.
        if (lastRx >= 0) {
            resultText.setText("Download : " + rate(rx - lastRx) + "\nUpload : " + rate(tx - lastTx));
        }
        lastRx = rx;
        lastTx = tx;
    }

    public static String rate(long bytesPerSecond) {
        // At 1,048,576 bytes or more the MB unit is used, e.g. 1,572,864 gives 1.5 MB/s, and 2048
        // gives 2 KB/s.
        if (bytesPerSecond >= 1024 * 1024) return format2(bytesPerSecond / (1024.0 * 1024)) + " MB/s";
        return format2(bytesPerSecond / 1024.0) + " KB/s";
    }
}
