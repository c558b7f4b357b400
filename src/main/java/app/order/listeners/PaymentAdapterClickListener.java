/*
 * Makes the payment row at this listener's position the only checked entry in
 * Diya_Payment_Adapter's check_list, then refreshes the list so the rows redraw.
 */
package app.order.listeners;

import android.view.View;

import brinoria.diya_library.activity.DiyaActivityPlaceOrder;

public final class PaymentAdapterClickListener implements View.OnClickListener {
    public final DiyaActivityPlaceOrder.Diya_Payment_Adapter adapter;
    public final int position;
    public PaymentAdapterClickListener(DiyaActivityPlaceOrder.Diya_Payment_Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DiyaActivityPlaceOrder.Diya_Payment_Adapter adapter = this.adapter;
        int pos = position;
        for (int i = 0; i < adapter.check_list.size(); i++) {
            adapter.check_list.set(i, false);
        }
        // check_list is cleared first, so exactly one flag is true after each tap; a position
        // beyond the list throws.
        adapter.check_list.set(pos, true);
        adapter.notifyDataSetChanged();
    }
}
