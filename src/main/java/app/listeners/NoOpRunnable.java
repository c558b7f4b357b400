/*
 * A shared runnable whose run only reads MainMessageHandler.MESSAGE_REFRESH into a local and does
 * nothing else.
 */
package app.listeners;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable instance = new NoOpRunnable();

    @Override
    public final void run() {
        int state = MainMessageHandler.MESSAGE_REFRESH;
    }
}
