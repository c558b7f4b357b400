package brinoria.diya_library.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A product bought in an order (extra "product_id"), opened from the order's details: it shows
 * the shop's product page for that product and steps aside.
 */
public class DiyaProductFullView extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, DiyaProductView.class);
        intent.putExtra("activity_from", "my_order");
        intent.putExtra("product_id", "" + getIntent().getStringExtra("product_id"));
        startActivity(intent);
        finish();
    }
}
