package brinoria.diya_library.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.diya_library.R;

/**
 * Stand-in for the cash-on-delivery confirmation, which belongs to the payment service and is
 * not rebuilt here: it says so, and no payment ever completes.
 */
public class DiyaActivityPaymentCod extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_payment);
        ((TextView) findViewById(R.id.text_status)).setText("Cash on delivery is not available here. Your order is not placed.");
    }
}
