package app.billing;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import l.a.a.a.t_2;
import l.a.a.a.w_2;

/**
 * Asks the manager's billing client for details on a list of SKUs of one type and reports the
 * outcome to the listener through a ForwardingListener. A null type throws. A client whose b() is
 * false, or an empty type, is answered at once with a fixed r_2 result and null details. Otherwise
 * each SKU becomes a t_2 and the query is submitted through f.
 */
public final class QuerySkuDetailsRunnable implements Runnable {

    public final BillingManager manager;
    public final List skus;
    public final String skuType;
    public final l.a.a.a.i_2 listener;

    public QuerySkuDetailsRunnable(BillingManager manager, List skus, String skuType,
                                   l.a.a.a.i_2 listener) {
        super();
        this.manager = manager;
        this.skus = skus;
        this.skuType = skuType;
        this.listener = listener;
    }

    // Validates the request and asks the billing client for the SKU details,
    // reporting any failure to the listener.
    @Override
    public final void run() {
        final List skus = this.skus;
        final String skuType = this.skuType;
        final l.a.a.a.i_2 listener = this.listener;
        // The list is copied before any validation, so a null skus list fails here with a
        // NullPointerException.
        ArrayList<String> skuList = new ArrayList<>(skus);
        l.a.a.a.c_2 client = this.manager.billingClient;
        // A null type throws, whereas an empty type is reported to the listener further down.
        if (skuType == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }
        ForwardingListener forwardingListener = new ForwardingListener(listener);
        // This cast needs the client to be a d_2; any other client type throws ClassCastException.
        l.a.a.a.d_2 clientImpl = (l.a.a.a.d_2) client;
        if (!clientImpl.b()) {
            forwardingListener.a(l.a.a.a.r_2.l, null);
        } else if (TextUtils.isEmpty(skuType)) {
            l.e.b.d.j.k.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
            forwardingListener.a(l.a.a.a.r_2.f, null);
        } else {
            ArrayList<t_2> skuItems = new ArrayList<>();
            for (String sku : skuList) {
                // A null or empty SKU throws partway through the loop, before anything is
                // submitted.
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuItems.add(new t_2(sku));
            }
            // f receives the request, the value 30000L and a w_2 wrapping the same listener. A
            // null return is treated as not submitted and is reported with c()'s result.
            if (clientImpl.f(new l.a.a.a.m_2(clientImpl, skuType, skuItems, forwardingListener), 30000L,
                    new w_2(forwardingListener)) == null) {
                forwardingListener.a(clientImpl.c(), null);
            }
        }
    }

}
