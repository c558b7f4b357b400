package brinoria.diya_library.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.diya_library.R;

/**
 * Stand-in for the card and net-banking payment page, which is the payment provider's and is
 * not rebuilt here: it says so, and no payment ever completes.
 */
public class DiyaActivityPayment extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_payment);
        ((TextView) findViewById(R.id.text_status)).setText("Online payment is not available here. Your order is not paid.");
    }
}
