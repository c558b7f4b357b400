/*
 * Collects name, optional email, address, six-digit pincode and a state, and posts them with
 * action=add_user. onCreate reads the stored user from ARRAY_USER_DETAILS (the one-element array
 * DiyaActivityMobileVerify saves), prefills the fields in edit mode and starts loadStates, whose
 * asynchronous reply fills both the spinner and arrayListState in the same order. submit depends
 * on that list, because it maps the spinner position back to a state id; until the states arrive,
 * or if loading fails, submit only shows an error. A successful reply overwrites the stored
 * details before routing.
 */
package brinoria.diya_library.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.activity.DiyaMyAccount;
import brinoria.diya_library.activity.DiyaMyCard;
import brinoria.diya_library.pojo.DiyaOtpCheck;
import brinoria.diya_library.pojo.DiyaStateList;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's name and delivery address ("click" = "add" for a new user, "edit" to change them),
 * sent with action=add_user. The stored details (ARRAY_USER_DETAILS, USER_NAME) follow the reply;
 * then "activity_from" decides what comes next: "my_cart" opens the cart, "my_account" the
 * account, anything else returns to the screen that asked.
 */
public class DiyaActivityUserReg extends AppCompatActivity {

    public DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
    public EditText edit_name, edit_email, edit_address, edit_pincode;
    public Spinner spinner_state;
    public CardView card_submit;
    public ProgressBar progress;
    public ArrayList<DiyaStateList> arrayListState = new ArrayList<>();
    /**
     * Both come from intent extras with a "" + prefix, so a missing extra reads "null" and matches
     * no branch.
     */
    public String activity_from = "", click = "";
    /**
     * The first stored user, or null when ARRAY_USER_DETAILS is absent or empty; loadStates uses
     * its state_id to preselect the spinner.
     */
    public DiyaOtpCheck.UserDtail user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_user_reg);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        click = "" + getIntent().getStringExtra("click");
        activity_from = "" + getIntent().getStringExtra("activity_from");
        // Only "add" gives the Register title; any other value, including "null", shows Edit
        // Address.
        getSupportActionBar().setTitle(click.equals("add") ? "Register" : "Edit Address");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edit_name = findViewById(R.id.edit_name);
        edit_email = findViewById(R.id.edit_email);
        edit_address = findViewById(R.id.edit_address);
        edit_pincode = findViewById(R.id.edit_pincode);
        spinner_state = findViewById(R.id.spinner_state);
        card_submit = findViewById(R.id.card_submit);
        progress = findViewById(R.id.progress);
        // Gson returns null for a null string, which the next check handles alongside an empty
        // list.
        ArrayList<DiyaOtpCheck.UserDtail> users = new Gson().fromJson(diyaSharedPreference.getString(this, "ARRAY_USER_DETAILS"),
                new TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>() {
                }.getType());
        if (users != null && !users.isEmpty()) {
            user = users.get(0);
            // In add mode the fields stay empty even when a stored user exists.
            if (click.equals("edit")) {
                edit_name.setText(user.getName());
                edit_email.setText(user.getEmail());
                edit_address.setText(user.getAddress());
                edit_pincode.setText(user.getPincode());
            }
        }
        card_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        loadStates();
    }

    private void loadStates() {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "state_list");
        map.put("from_app", "" + diyaSharedPreference.getString(this, "USER_APP"));
        DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class).getStateList(map).enqueue(new Callback<List<DiyaStateList>>() {
            @Override
            public void onResponse(Call<List<DiyaStateList>> call, Response<List<DiyaStateList>> response) {
                // A missing body leaves the spinner and arrayListState empty, so submit refuses to
                // send.
                if (response.body() == null) {
                    return;
                }
                ArrayList<String> names = new ArrayList<>();
                int selected = 0;
                for (DiyaStateList state : response.body()) {
                    // The index is taken before this state is appended, so it equals the state's
                    // position: a match on the third state gives names.size() 2, position 2. With
                    // no match, or no stored user, the first state stays selected.
                    if (user != null && ("" + state.getId()).equals(user.getState_id())) {
                        selected = names.size();
                    }
                    // arrayListState and names grow in step, which keeps spinner positions valid
                    // indexes into arrayListState in submit.
                    arrayListState.add(state);
                    names.add("" + state.getEnglish());
                }
                spinner_state.setAdapter(new ArrayAdapter<>(DiyaActivityUserReg.this, android.R.layout.simple_spinner_dropdown_item, names));
                spinner_state.setSelection(selected);
            }

            @Override
            public void onFailure(Call<List<DiyaStateList>> call, Throwable t) {
                UseMe.toast_center(DiyaActivityUserReg.this, UseString.RESPONSE_MSG);
            }
        });
    }

    public void submit() {
        // Name and address must be non-blank after trimming; email is optional and only validated
        // when typed.
        if (edit_name.getText().toString().trim().length() == 0 || edit_address.getText().toString().trim().length() == 0) {
            UseMe.toast_center(this, "Please enter your name and address");
            return;
        }
        // Exactly six digits: "560001" passes, "56000" or "560 001" fails.
        if (!edit_pincode.getText().toString().trim().matches("[0-9]{6}")) {
            UseMe.toast_center(this, "Please enter a 6 digit pincode");
            return;
        }
        if (edit_email.getText().toString().trim().length() != 0 && !UseMe.EmailValidation(edit_email.getText().toString())) {
            UseMe.toast_center(this, "Please enter a valid email");
            return;
        }
        // The states list is still empty while loadStates is pending or after it failed; indexing
        // it below would otherwise throw.
        if (arrayListState.isEmpty()) {
            UseMe.toast_center(this, UseString.RESPONSE_MSG);
            return;
        }
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "add_user");
        // Id and mobile are the values DiyaActivityMobileVerify.registered wrote; this screen
        // never asks for them.
        map.put("user_id", "" + diyaSharedPreference.getString(this, "USER_ID"));
        map.put("mobileno", "" + diyaSharedPreference.getString(this, "USER_MOBILE"));
        map.put("name", edit_name.getText().toString().trim());
        map.put("email", edit_email.getText().toString().trim());
        map.put("address", edit_address.getText().toString().trim());
        map.put("pincode", edit_pincode.getText().toString().trim());
        // The spinner's position maps to the same index in arrayListState, turning the shown name
        // into the id the server expects.
        map.put("state_id", "" + arrayListState.get(spinner_state.getSelectedItemPosition()).getId());
        map.put("from_app", "" + diyaSharedPreference.getString(this, "USER_APP"));
        DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class).addUser(map).enqueue(new Callback<List<DiyaOtpCheck.UserDtail>>() {
            @Override
            public void onResponse(Call<List<DiyaOtpCheck.UserDtail>> call, Response<List<DiyaOtpCheck.UserDtail>> response) {
                progress.setVisibility(View.GONE);
                List<DiyaOtpCheck.UserDtail> body = response.body();
                if (body == null || body.isEmpty()) {
                    UseMe.toast_center(DiyaActivityUserReg.this, UseString.RESPONSE_MSG);
                    return;
                }
                // The whole reply replaces the stored details, so the next edit prefills from what
                // the server returned; USER_NAME follows its first record.
                diyaSharedPreference.putString(DiyaActivityUserReg.this, "ARRAY_USER_DETAILS", new Gson().toJson(body));
                diyaSharedPreference.putString(DiyaActivityUserReg.this, "USER_NAME", "" + body.get(0).getName());
                // my_cart opens the cart in either mode; my_account opens the account only after
                // an add, while an edit just finishes and uncovers the screen beneath.
                if (activity_from.equals("my_cart")) {
                    startActivity(new Intent(DiyaActivityUserReg.this, DiyaMyCard.class));
                } else if (activity_from.equals("my_account") && click.equals("add")) {
                    Intent intent = new Intent(DiyaActivityUserReg.this, DiyaMyAccount.class);
                    intent.putExtra("activity_from", "home");
                    startActivity(intent);
                }
                // Every successful reply closes this form, also when no branch started a new
                // screen.
                finish();
            }

            @Override
            public void onFailure(Call<List<DiyaOtpCheck.UserDtail>> call, Throwable t) {
                progress.setVisibility(View.GONE);
                UseMe.toast_center(DiyaActivityUserReg.this, UseString.RESPONSE_MSG);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like Back, discarding unsent edits.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
