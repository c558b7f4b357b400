package app.profile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Invoice of the registration "reg_id" that ProfileFragment passes. The invoice page of the server is
 * not known, so this screen shows the registration id only.
 */
public class InvoicePage extends AppCompatActivity {
    public TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageText = new TextView(this);
        messageText.setPadding(32, 32, 32, 32);
        setContentView(messageText);
        String regId = getIntent().getStringExtra("reg_id");
        messageText.setText("Invoice" + (regId == null ? "" : " " + regId));
    }
}
