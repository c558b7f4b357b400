package app.profile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plan payment ProfileFragment opens (extras "amount", "status" or the plan fields). The payment
 * gateway is not rebuilt: a payment started here never completes, so "payment_success" stays unset.
 */
public class PaymentstartActivity extends AppCompatActivity {
    public TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageText = new TextView(this);
        messageText.setPadding(32, 32, 32, 32);
        setContentView(messageText);
        String regId = getIntent().getStringExtra("reg_id");
        messageText.setText("Payment is not available" + (regId == null ? "" : " " + regId));
    }
}
