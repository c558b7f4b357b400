/*
 * Runs the screen where a user types a mobile number. On load it reads a stored mode, keyed per
 * stored sytaria_type, to decide whether the plan button and the terms checkbox are shown. A text
 * watcher turns the main button green only at exactly 10 characters, and separate listener classes
 * built with this activity handle the clicks. checkUser and editMobile each post one request to a
 * web service on a new thread, keep the reply in a one-element array, and pass that array to a
 * Handler that runs a response runnable on the UI thread. The back action reads a stored flag to
 * choose between closing and opening sytaria_main.
 */
package sytaria;

import app.profile.ChangeNumberClickListener;
import app.profile.OtpResponseRunnable3;
import app.profile.PlanClickListener;
import app.profile.PolicyClickListener;
import app.profile.RegisterResponseRunnable;
import app.profile.TermsClickListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.HashMap;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import app.listeners.AppUtils;
import app.listeners.HttpClient;
import app.listeners.PrefsHelper;
import app.text.util.TextUtil;

public class num_reg extends AppCompatActivity {
    /**
     * Public so the listener and response classes built with this activity can read the entered
     * number.
     */
    public EditText num_edit;
    /**
     * Hidden in change_num mode, so code reading its checked state should first know which mode is
     * active.
     */
    public AppCompatCheckBox tc_chcek;
    /**
     * Created in onCreate, so every method that reads preferences, including onBackPressed,
     * depends on onCreate having run first.
     */
    public PrefsHelper prefs;
    public static final int zeroValue = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numreg1);
        prefs = new PrefsHelper();
        CardView but = findViewById(R.id.button);
        CardView plan_but = findViewById(R.id.plan_but);
        AppCompatTextView polcy_txt = findViewById(R.id.polcy_txt);
        tc_chcek = findViewById(R.id.tc_chcek);
        num_edit = findViewById(R.id.num_edit);
        // Gives the number field input focus as soon as the screen opens.
        AppUtils.focusInput(this, num_edit);
        // Starts grey, the same colour the watcher uses below 10 characters, so an empty field and
        // a short number look the same.
        but.setCardBackgroundColor(Color.parseColor("#edeff2"));
        // The mode is stored per type: the stored sytaria_type is appended to "prigi_modes" to
        // form the key.
        String Progi_mode = prefs.getString2(this, "prigi_modes" + prefs.getString2(this, "sytaria_type"));

        // When only the number is being changed, the plan and terms controls are hidden
        if (Progi_mode.equals("change_num")) {
            plan_but.setVisibility(View.GONE);
            tc_chcek.setVisibility(View.GONE);
        }
        else {
            plan_but.setVisibility(View.VISIBLE);
            tc_chcek.setVisibility(View.VISIBLE);
        }

        plan_but.setOnClickListener(new PlanClickListener(this));
        num_edit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            // Highlights the button once a 10-digit number has been entered
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a length of exactly 10 turns the card green; 9 or 11 characters both set it
                // back to grey on the next change.
                if (TextUtil.editTextCharLength(num_edit) == 10) {
                    but.setCardBackgroundColor(Color.parseColor("#1BCB9B"));
                } else {
                    but.setCardBackgroundColor(Color.parseColor("#edeff2"));
                }
            }
        });

        // The main button's action lives in ChangeNumberClickListener, which gets this activity so
        // it can reach its public fields and methods.
        but.setOnClickListener(new ChangeNumberClickListener(this));
        polcy_txt.setOnClickListener(new PolicyClickListener(this));
        tc_chcek.setOnClickListener(new TermsClickListener(this));


    }

    /**
     * Shows a loading dialog that cannot be cancelled, then sends action check_user with the
     * number and type, and hands the reply to OtpHandler.
     */
    public void checkUser(String mobileno, String type) {
        // A one-element array lets the anonymous thread store a value that the handler reads
        // later; it starts as "", so a failed post passes "" on.
        final String[] response = {""};
        AppUtils.createLoadingDialog(this, "\u0cb2\u0ccb\u0ca1\u0ccd \u0c86\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6 \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0c95\u0cbe\u0caf\u0cbf\u0cb0\u0cbf", Boolean.valueOf(false)).show();

        // Passes the server response to the UI thread once the request finishes
        Handler handler = new OtpHandler(this, response);
        // The network call runs off the UI thread; the handler is created before this thread
        // starts, on the thread that called checkUser.
        new Thread() {
            @Override
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");
                    HttpClient httpClient = new HttpClient();

                    // HttpClient.post takes a list of maps; here one map carries every field of
                    // the request.
                    ArrayList<HashMap<String, String>> nameValue = new ArrayList<>();
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("action", "check_user");
                    hm.put("mobileno", mobileno);
                    hm.put("type", type);

                    nameValue.add(hm);
                    response[0] = httpClient.post("https://service.example/kannadacalendar/kannada_service/api/data.php", nameValue);
                    System.out.println("feedback_update_thread ends");

                } catch (Exception e) {

                }
                // Sent after the try/catch, so the response runnable runs whether or not the post
                // succeeded, with response[0] still "" on failure.
                handler.sendEmptyMessage(0);
            }
        }.start();
    }
    /**
     * Same flow as checkUser, but it sends action editmobile with the user id and hands the reply
     * to RegisterHandler.
     */
    public void editMobile(String mobileno, String type, String UserId) {
        final String[] response = {""};
        AppUtils.createLoadingDialog(this, "\u0cb2\u0ccb\u0ca1\u0ccd \u0c86\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6 \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0c95\u0cbe\u0caf\u0cbf\u0cb0\u0cbf", Boolean.valueOf(false)).show();

        // Passes the server response to the UI thread once the request finishes
        Handler handler = new RegisterHandler(this, response);
        new Thread() {
            @Override
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");
                    HttpClient httpClient = new HttpClient();

                    ArrayList<HashMap<String, String>> nameValue = new ArrayList<>();
                    HashMap<String, String> hm = new HashMap<>();
                    // The number goes under newmobile, not mobileno as in checkUser, and userid is
                    // added, so the two maps are not interchangeable.
                    hm.put("action", "editmobile");
                    hm.put("newmobile", mobileno);
                    hm.put("type", type);
                    hm.put("userid", UserId);

                    nameValue.add(hm);
                    response[0] = httpClient.post("https://service.example/kannadacalendar/kannada_service/api/data.php", nameValue);
                    System.out.println("feedback_update_thread ends");

                } catch (Exception e) {

                }
                handler.sendEmptyMessage(0);
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs before the stored flag is read.
        super.onBackPressed();
        // When Progi_Reg_Click is 1, leaving this screen opens sytaria_main. Otherwise the
        // screen just closes.
        if (prefs.getInt2(this, "Progi_Reg_Click")== 1){
            finish();
            Intent i = new Intent(this, sytaria_main.class);
            startActivity(i);
        } else {
            finish();
        }

    }

    /** Passes the check_user reply to OtpResponseRunnable3 on the UI thread. */
    public static class OtpHandler extends Handler {
        public final num_reg owner;
        public final String[] response;

        public OtpHandler(num_reg owner, String[] response) {
            // Binds to the looper of the thread that builds the handler, so checkUser must be
            // called from a thread that has one, such as the UI thread.
            super(Looper.myLooper());
            this.owner = owner;
            this.response = response;
        }

        @Override
        public void handleMessage(Message msg) {
            // Both the handler and the shared array go to the runnable, which reads response[0],
            // already filled by the worker thread before the message was sent.
            owner.runOnUiThread(new OtpResponseRunnable3(this, response));
        }
    }

    /** Passes the editmobile reply to RegisterResponseRunnable on the UI thread. */
    public static class RegisterHandler extends Handler {
        public final num_reg owner;
        public final String[] response;

        public RegisterHandler(num_reg owner, String[] response) {
            // Same looper rule as OtpHandler: editMobile must be called from a thread that has a
            // looper.
            super(Looper.myLooper());
            this.owner = owner;
            this.response = response;
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs RegisterResponseRunnable with the editmobile reply, or "" if the post threw.
            owner.runOnUiThread(new RegisterResponseRunnable(this, response));
        }
    }
}
