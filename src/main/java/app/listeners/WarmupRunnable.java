/*
 * A shared runnable whose run only reads MainHandler.WHAT_UPDATE into a local.
 */
package app.listeners;

public final class WarmupRunnable implements Runnable {
    public static final WarmupRunnable instance = new WarmupRunnable();
    @Override
    public final void run() {
        int state = MainHandler.WHAT_UPDATE;
    }
}
