/*
 * Runs a stop watch inside the shared tool form: the form's main button toggles between running
 * and stopped, and an extra Reset button zeroes the time only while stopped. Time from finished
 * runs builds up in elapsed, and currentMillis adds the live span since startedAt while running. A
 * main-thread handler redraws every 50 ms until running turns false.
 */
package stop_watch;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;

import java.util.Locale;

import smart.tools.lib.helpers.ToolFormActivity;

/** Stop watch: the button starts and stops, Reset clears; the time shows as mm:ss.cc. */
public class Main_stop extends ToolFormActivity {
    /**
     * Both hold SystemClock.elapsedRealtime milliseconds, which keep counting in deep sleep and
     * ignore wall-clock changes.
     */
    public long startedAt, elapsed;
    public boolean running;
    public Button resetButton;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself only while running, so stopping ends the loop after one last redraw.
     */
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            show();
            if (running) handler.postDelayed(this, 50);
        }
    };

    @Override
    protected void buildForm() {
        resetButton = new Button(this);
        resetButton.setText("Reset");
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while running, since startedAt would still add the live span on top of
                // the cleared total.
                if (!running) {
                    elapsed = 0;
                    show();
                }
            }
        });
        form.addView(resetButton);
    }

    @Override
    protected String buttonText() {
        return "Start";
    }

    @Override
    protected void calculate() {
        if (running) {
            // The current run is folded into elapsed before running is cleared; in the other order
            // currentMillis would drop it.
            elapsed += SystemClock.elapsedRealtime() - startedAt;
            running = false;
            calculateButton.setText("Start");
            show();
        } else {
            startedAt = SystemClock.elapsedRealtime();
            running = true;
            calculateButton.setText("Stop");
            handler.post(tick);
        }
    }

    public long currentMillis() {
        return elapsed + (running ? SystemClock.elapsedRealtime() - startedAt : 0);
    }

    public void show() {
        long ms = currentMillis();
        // Example: 83456 ms gives 1 minute, 83 % 60 = 23 seconds and 8345 % 100 = 45 hundredths,
        // shown as 01:23.45; minutes have no upper bound.
        resultText.setText(String.format(Locale.US, "%02d:%02d.%02d", ms / 60000, (ms / 1000) % 60, (ms / 10) % 100));
    }

    @Override
    protected void onDestroy() {
        running = false;
        // Drops any pending tick so none redraws after the screen is gone.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
