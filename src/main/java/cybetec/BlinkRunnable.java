/*
 * Delayed task that starts the activity's second shake animation on notificationIcon1, so that
 * icon begins shaking after the first one has started.
 */
package cybetec;

public class BlinkRunnable implements Runnable {
    public final PlayToggleListener toggleListener;

    public BlinkRunnable(PlayToggleListener playToggleListener) {
        this.toggleListener = playToggleListener;
    }

    @Override
    public void run() {
        PlayToggleListener playToggleListener = this.toggleListener;

        playToggleListener.notificationIcon1.startAnimation(playToggleListener.activity.shake2);
    }
}
