/*
 * Run on the UI thread after a background load; it tells the activity's adapter that its data
 * changed and clears the refreshing state.
 */
package app.listeners;

public final class RefreshRunnable implements Runnable {
    private final UiThreadHandler holder;

    public RefreshRunnable(UiThreadHandler holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        System.out.println("onPostExecute");
        holder.activity.adapter.notifyDataSetChanged();
        holder.activity.refreshLayout.setRefreshing(false);
    }
}
