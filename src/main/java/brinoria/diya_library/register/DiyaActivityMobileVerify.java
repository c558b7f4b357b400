/*
 * Gates registration of a phone number on two checkboxes and a ten-digit number, then drives two
 * asynchronous server calls whose callbacks update this same screen. sendOtp reveals the code
 * field (layout_otp) only after a "Success" reply; checkOtp reads the number again from
 * edit_mobile, so that field should not change between the two calls. A good check hands the first
 * user record to registered, which writes it to DiyaSharedPreference, picks the next activity from
 * click_from and the user's status, and closes this screen. The progress bar is shown before each
 * request and hidden in both callbacks.
 */
package brinoria.diya_library.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import app.verify.listeners.PrivacyCheckedListener;
import app.verify.listeners.PrivacyLinkClickListener;
import app.verify.listeners.TermsCheckedListener;
import app.verify.listeners.TermsLinkClickListener;
import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.activity.DiyaMyAccount;
import brinoria.diya_library.activity.DiyaMyCard;
import brinoria.diya_library.activity.DiyaMyOrder;
import brinoria.diya_library.pojo.DiyaOtp;
import brinoria.diya_library.pojo.DiyaOtpCheck;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration by mobile number: with the terms and the privacy policy accepted, "Send OTP" has
 * the server send a code to the number (action=send_otp); "Verify" checks the typed code
 * (action=check_otp). A good code stores USER_REG_STATUS "SUCCESS" with the user's id, mobile
 * and name and goes on to the screen named by "click_from" ("my_cart", "my_order",
 * "my_account"); a new user asked for the account first fills in the registration form.
 */
public class DiyaActivityMobileVerify extends AppCompatActivity {

    public DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
    public CheckBox checkboxTerms, checkboxPrivacy;
    public TextView text_checkboxTerms, text_checkboxPrivacy, text_send_otp;
    public CardView card_send_otp, card_verify;
    public EditText edit_mobile, edit_otp;
    public View layout_otp;
    public ProgressBar progress;
    /**
     * Set in onCreate; because "" + null gives "null", a launch without the extra stores "null",
     * which matches no route name and so sends an existing user to DiyaMyCard.
     */
    public String click_from = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_mobile_verify);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setTitle("Verify Mobile Number");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        click_from = "" + getIntent().getStringExtra("click_from");
        checkboxTerms = findViewById(R.id.checkboxTerms);
        checkboxPrivacy = findViewById(R.id.checkboxPrivacy);
        text_checkboxTerms = findViewById(R.id.text_checkboxTerms);
        text_checkboxPrivacy = findViewById(R.id.text_checkboxPrivacy);
        text_send_otp = findViewById(R.id.text_send_otp);
        card_send_otp = findViewById(R.id.card_send_otp);
        card_verify = findViewById(R.id.card_verify);
        edit_mobile = findViewById(R.id.edit_mobile);
        edit_otp = findViewById(R.id.edit_otp);
        layout_otp = findViewById(R.id.layout_otp);
        progress = findViewById(R.id.progress);
        // The send button starts dimmed; sendOtp repeats the checkbox test itself and shows the
        // terms toast if either box is unchecked.
        card_send_otp.setAlpha(0.5f);
        checkboxTerms.setOnCheckedChangeListener(new TermsCheckedListener(this));
        checkboxPrivacy.setOnCheckedChangeListener(new PrivacyCheckedListener(this));
        text_checkboxTerms.setOnClickListener(new TermsLinkClickListener(this));
        text_checkboxPrivacy.setOnClickListener(new PrivacyLinkClickListener(this));
        card_send_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOtp();
            }
        });
        card_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOtp();
            }
        });
    }

    /**
     * Read fresh on every call, so send, check and registered each use whatever the field holds at
     * that moment, trimmed of outer spaces.
     */
    private String mobile() {
        return edit_mobile.getText().toString().trim();
    }

    public void sendOtp() {
        if (!checkboxTerms.isChecked() || !checkboxPrivacy.isChecked()) {
            UseMe.toast_center(this, "Please accept the terms and the privacy policy");
            return;
        }
        // matches() must cover the whole string: "9876543210" passes, while "98765 43210" or an
        // 11-digit number fails.
        if (!mobile().matches("[0-9]{10}")) {
            UseMe.toast_center(this, "Please enter a 10 digit mobile number");
            return;
        }
        if (!UseMe.isNetworkAvailable(this)) {
            UseMe.toast_center(this, UseString.NET_CHECK);
            return;
        }
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "send_otp");
        map.put("mobileno", mobile());
        // USER_APP and USER_LANGUAGE come from shared preferences; the "" + prefix turns a null
        // value into the text "null" rather than a null map entry.
        map.put("from_app", "" + diyaSharedPreference.getString(this, "USER_APP"));
        map.put("lang", "" + diyaSharedPreference.getString(this, "USER_LANGUAGE"));
        DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class).sendOtp(map).enqueue(new Callback<List<DiyaOtp>>() {
            @Override
            public void onResponse(Call<List<DiyaOtp>> call, Response<List<DiyaOtp>> response) {
                progress.setVisibility(View.GONE);
                // The reply is a list whose first element carries the status; the comparison is
                // case-sensitive and written constant-first, so a null status counts as failure
                // instead of throwing.
                if (response.body() != null && !response.body().isEmpty() && "Success".equals(response.body().get(0).getStatus())) {
                    layout_otp.setVisibility(View.VISIBLE);
                    UseMe.toast_center(DiyaActivityMobileVerify.this, "OTP sent to " + mobile());
                } else {
                    UseMe.toast_center(DiyaActivityMobileVerify.this, UseString.RESPONSE_MSG);
                }
            }

            @Override
            public void onFailure(Call<List<DiyaOtp>> call, Throwable t) {
                progress.setVisibility(View.GONE);
                // Network errors and unparsable replies land here and show the same generic
                // message as a bad status.
                UseMe.toast_center(DiyaActivityMobileVerify.this, UseString.RESPONSE_MSG);
            }
        });
    }

    public void checkOtp() {
        // Only emptiness is checked here; whether the code is right is left to the server's reply.
        if (edit_otp.getText().toString().trim().length() == 0) {
            UseMe.toast_center(this, "Please enter the OTP");
            return;
        }
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "check_otp");
        map.put("mobileno", mobile());
        map.put("otp", edit_otp.getText().toString().trim());
        map.put("from_app", "" + diyaSharedPreference.getString(this, "USER_APP"));
        map.put("lang", "" + diyaSharedPreference.getString(this, "USER_LANGUAGE"));
        DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class).checkOtp(map).enqueue(new Callback<List<DiyaOtpCheck>>() {
            @Override
            public void onResponse(Call<List<DiyaOtpCheck>> call, Response<List<DiyaOtpCheck>> response) {
                progress.setVisibility(View.GONE);
                List<DiyaOtpCheck> body = response.body();
                if (body == null || body.isEmpty()) {
                    UseMe.toast_center(DiyaActivityMobileVerify.this, UseString.RESPONSE_MSG);
                } else if (!"Success".equals(body.get(0).getStatus())) {
                    // A non-Success reply shows the server's own message; "" + makes a missing msg
                    // print as "null".
                    UseMe.toast_center(DiyaActivityMobileVerify.this, "" + body.get(0).getMsg());
                } else {
                    // Only the first user detail of the first reply element is used.
                    registered(body.get(0).getUserDetails().get(0));
                }
            }

            @Override
            public void onFailure(Call<List<DiyaOtpCheck>> call, Throwable t) {
                progress.setVisibility(View.GONE);
                UseMe.toast_center(DiyaActivityMobileVerify.this, UseString.RESPONSE_MSG);
            }
        });
    }

    /**
     * Runs only after a Success check: it marks the device registered, stores id, mobile and name,
     * and saves the user as a one-element JSON array because DiyaActivityUserReg reads
     * ARRAY_USER_DETAILS back as ArrayList<DiyaOtpCheck.UserDtail>.
     */
    private void registered(DiyaOtpCheck.UserDtail user) {
        diyaSharedPreference.putString(this, "USER_REG_STATUS", "SUCCESS");
        diyaSharedPreference.putString(this, "USER_ID", "" + user.getUser_id());
        diyaSharedPreference.putString(this, "USER_MOBILE", mobile());
        diyaSharedPreference.putString(this, "USER_NAME", user.getName() == null ? "" : user.getName());
        diyaSharedPreference.putString(this, "ARRAY_USER_DETAILS", new Gson().toJson(java.util.Collections.singletonList(user)));
        Intent intent;
        // Route table, checked in order: a "New User" goes to the form with click "add" and passes
        // click_from on, except when it came from my_order, which always opens the orders; then
        // my_account opens the account; anything else, including "my_cart" and "null", opens
        // DiyaMyCard.
        if ("New User".equals(user.getUser_status()) && !click_from.equals("my_order")) {
            intent = new Intent(this, DiyaActivityUserReg.class);
            intent.putExtra("click", "add");
            intent.putExtra("activity_from", click_from);
        } else if (click_from.equals("my_order")) {
            intent = new Intent(this, DiyaMyOrder.class);
            intent.putExtra("activity_from", "home");
        } else if (click_from.equals("my_account")) {
            intent = new Intent(this, DiyaMyAccount.class);
            intent.putExtra("activity_from", "home");
        } else {
            intent = new Intent(this, DiyaMyCard.class);
        }
        startActivity(intent);
        // finish() drops this screen so Back from the next one does not return to verification.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as Back; super is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
