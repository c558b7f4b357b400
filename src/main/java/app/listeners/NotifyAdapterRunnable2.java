/*
 * Refreshes the adapter of owner.mainStory when run; the runnable keeps no state besides the
 * owner.
 */
package app.listeners;

public final class NotifyAdapterRunnable2 implements Runnable {
    public final NativeAdLoadListener owner;

    public NotifyAdapterRunnable2(NativeAdLoadListener owner2) {
        this.owner = owner2;
    }

    @Override
    public final void run() {
        owner.mainStory.adapter.notifyDataSetChanged();
    }
}
