package sytaria;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The plan payment for the registration "sytaria_reg_userid_new". The payment gateway is not
 * rebuilt: a payment started here never completes, so "payment_success" stays unset.
 */
public class Paytm_activity1 extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageText = new TextView(this);
        messageText.setPadding(32, 32, 32, 32);
        setContentView(messageText);
        messageText.setText("Payment is not available");
    }
}
