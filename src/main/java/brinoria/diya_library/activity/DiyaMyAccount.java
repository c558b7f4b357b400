/*
 * Loads the account again on every onResume, so changes made in the registration form show up on
 * return. The request carries the stored user id, mobile, app and language. A successful first row
 * is both drawn and cached as JSON; any failure hides the details and shows the general message
 * instead.
 */
package brinoria.diya_library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseString;
import brinoria.diya_library.pojo.DiyaMyAddress;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import brinoria.diya_library.register.DiyaActivityUserReg;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's account (action=my_account): name, numbers, email and delivery address, kept also
 * under ARRAY_USER_DETAILS; "Edit" opens the registration form filled in. Started from checkout
 * ("activity_from" = "my_place_order") it is where the delivery address is changed.
 */
public class DiyaMyAccount extends AppCompatActivity {

    public DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
    public TextView text_name, text_mobile, text_email, text_address, text_warning;
    public CardView card_edit;
    public ProgressBar progress;
    public View layout_account;
    public String activity_from = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_my_account);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Account");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Prefixing "" turns a missing extra into the text "null" rather than a null reference, so
        // it can be passed on to the form as it is.
        activity_from = "" + getIntent().getStringExtra("activity_from");
        text_name = findViewById(R.id.text_name);
        text_mobile = findViewById(R.id.text_mobile);
        text_email = findViewById(R.id.text_email);
        text_address = findViewById(R.id.text_address);
        text_warning = findViewById(R.id.text_warning);
        card_edit = findViewById(R.id.card_edit);
        progress = findViewById(R.id.progress);
        layout_account = findViewById(R.id.layout_account);
        card_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DiyaMyAccount.this, DiyaActivityUserReg.class);
                intent.putExtra("click", "edit");
                // Passes this screen's own activity_from on to the registration form, so a value
                // such as "my_place_order" reaches the form too.
                intent.putExtra("activity_from", activity_from);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner is shown before each request and is hidden first thing in both callbacks.
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "my_account");
        map.put("user_id", "" + diyaSharedPreference.getString(this, "USER_ID"));
        map.put("mobileno", "" + diyaSharedPreference.getString(this, "USER_MOBILE"));
        map.put("from_app", "" + diyaSharedPreference.getString(this, "USER_APP"));
        map.put("lang", "" + diyaSharedPreference.getString(this, "USER_LANGUAGE"));
        DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class).getMyAccount(map).enqueue(new Callback<List<DiyaMyAddress>>() {
            @Override
            public void onResponse(Call<List<DiyaMyAddress>> call, Response<List<DiyaMyAddress>> response) {
                progress.setVisibility(View.GONE);
                List<DiyaMyAddress> body = response.body();
                // Accepts only a non-empty body whose first row has the status exactly "Success".
                // A null body, an empty one or any other status is treated like a network failure,
                // and returning early leaves the old cache under ARRAY_USER_DETAILS untouched.
                if (body == null || body.isEmpty() || !"Success".equals(body.get(0).getStatus())) {
                    layout_account.setVisibility(View.GONE);
                    text_warning.setVisibility(View.VISIBLE);
                    text_warning.setText(UseString.RESPONSE_MSG);
                    return;
                }
                DiyaMyAddress address = body.get(0);
                // The whole body, not just its first row, is stored as a JSON array, so anything
                // reading ARRAY_USER_DETAILS gets a list.
                diyaSharedPreference.putString(DiyaMyAccount.this, "ARRAY_USER_DETAILS", new Gson().toJson(body));
                layout_account.setVisibility(View.VISIBLE);
                text_warning.setVisibility(View.GONE);
                text_name.setText("" + address.getName());
                text_mobile.setText("Phone number : " + address.getMobile());
                text_email.setText("Email : " + address.getEmail());
                // Built as the street address, a line break, then the state and pincode joined by
                // " - ".
                text_address.setText(address.getAddress() + "\n" + address.getState_name() + " - " + address.getPincode());
            }

            // Network errors get the same treatment as a rejected reply: the details are hidden
            // and the general message is shown.
            @Override
            public void onFailure(Call<List<DiyaMyAddress>> call, Throwable t) {
                progress.setVisibility(View.GONE);
                layout_account.setVisibility(View.GONE);
                text_warning.setVisibility(View.VISIBLE);
                text_warning.setText(UseString.RESPONSE_MSG);
            }
        });
    }

    /**
     * The toolbar's up arrow acts like the back key and returns to whichever screen started this
     * one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
