/*
 * Task that tells the adapter held by its NativeAdLoadListener2 owner's activity that its data
 * changed; it looks up that adapter when run, not when built.
 */
package app.listeners;

public final class NotifyAdapterRunnable implements Runnable {
    public final NativeAdLoadListener2 owner;

    public NotifyAdapterRunnable(NativeAdLoadListener2 notifyHost) {
        this.owner = notifyHost;
    }

    @Override
    public final void run() {
        this.owner.activity.adapter.notifyDataSetChanged();
    }
}
