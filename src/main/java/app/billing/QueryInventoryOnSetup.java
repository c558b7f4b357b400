/*
 * Runs once billing setup has finished. It first tells the manager's listener that setup is done.
 * It then queries purchases through a PurchaseRunnable, immediately if the manager reports a
 * connected service, or else through startServiceConnection.
 */
package app.billing;

import android.util.Log;

public final class QueryInventoryOnSetup implements Runnable {

    public final BillingManager manager;

    public QueryInventoryOnSetup(BillingManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void run() {
        final BillingManager manager = this.manager;
        manager.listener.onSetupFinished();
        Log.d("BillingManager", "Setup successful. Querying inventory.");
        PurchaseRunnable queryPurchases = new PurchaseRunnable(manager);
        // Run right away when connected, otherwise connect first.
        if (manager.serviceConnected) {
            queryPurchases.run();
        } else {
            manager.startServiceConnection(queryPurchases);
        }
    }
}
