package brinoria.diya_library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.diya_library.R;

/**
 * Result of a UPI payment (extras "url", "status", "amount", "order_id"). Confirming the payment
 * with the payment service at "url" is not rebuilt here, so the order stays unpaid; the screen
 * shows what the UPI app reported and leads to the user's orders.
 */
public class DiyaActivityPaymentUpi extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_payment);
        Intent intent = getIntent();
        String status = "" + intent.getStringExtra("status");
        TextView text_status = findViewById(R.id.text_status);
        text_status.setText("Order " + intent.getStringExtra("order_id") + ", \u20b9" + intent.getStringExtra("amount") + ": "
                + (status.equals("TXN_SUCCESS") ? "the UPI app reported the payment; it is not confirmed." : "the payment failed."));
        offerMyOrders(this);
    }

    /** Shows the result screen's "My Orders" card, which leaves for the user's orders. */
    static void offerMyOrders(AppCompatActivity activity) {
        View card_my_orders = activity.findViewById(R.id.card_my_orders);
        card_my_orders.setVisibility(View.VISIBLE);
        card_my_orders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent orders = new Intent(activity, DiyaMyOrder.class);
                orders.putExtra("activity_from", "payment");
                activity.startActivity(orders);
                activity.finish();
            }
        });
    }
}
