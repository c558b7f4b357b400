/*
 * Shows the result of a payment from the "message" and "product_id" extras. On "TXN_SUCCESS" it
 * appends the product id to the comma-separated "purchased_book" preference and offers Done;
 * "PENDING" and "TXN_FAILURE" offer Retry. Back after Done sets "but_click_load" and
 * "tabs_pos_but_click", which MainProductView.onResume reads to open the My PDFs tab.
 */
package com.brinoria.pdf_store;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import quadevik.ui.DoneButtonListener;
import quadevik.ui.PrefsHelper;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class PayementStatus extends AppCompatActivity {
    public TextView count;
    public TextView button;
    public String text = "";
    public String button_text = "";
    public String status = "";
    public String product_id = "";
    public PrefsHelper prefs = new PrefsHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payement_status_pdf);

        Bundle b = getIntent().getExtras();
        // Requires the extras and a "message" value; the status comparisons below call equals on
        // it.
        status = b.getString("message");
        product_id = b.getString("product_id");
        TextView title;
        button = findViewById(R.id.purchasedpdf);
        count = findViewById(R.id.purchasedpdf_count);
        title = findViewById(R.id.tit_txtx);
        if (status.equals("TXN_SUCCESS")) {
            prefs.putString(this,"view_pdf", "");
            // The list is built one id at a time: empty becomes "12", then adding "34" gives
            // "12,34".
            if (prefs.getString(this,"purchased_book").equals(""))
                prefs.putString(this,"purchased_book",product_id);
            else
                prefs.putString(this,"purchased_book",prefs.getString(this,"purchased_book") + "," + product_id);
            title.setText("Thank you!");
            button_text = "Done";
            text = "Your transaction was SUCCESSFULLY COMPLETED. Go to My PDF, to download and read your PDF.";
        } else if (status.equals("PENDING")) {
            button_text = "Retry";
            text = "Your transaction was PENDING. Please check your transaction details for further action";
        } else if (status.equals("TXN_FAILURE")) {
            button_text = "Retry";
            text = "Your transaction was FAILURE. Please try again";
        }
        count.setText(text);
        button.setText(button_text);
        button.setOnClickListener(new DoneButtonListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:

                // Only Done sets the reload flags; with Retry, back just finishes.
                if (button_text.equals("Done")) {
                    prefs.putString(this,"but_click_load", "onload");
                    // Position 1 is the "My PDFs" tab in MainProductView.
                    prefs.putInt(this,"tabs_pos_but_click", 1);
                }
                this.finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
