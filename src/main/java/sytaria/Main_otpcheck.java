/*
 * OTP entry screen that shows the stored phone number, counts down on the resend label and hands
 * resend and submit taps to listener classes that each get this activity. The timer is cancelled
 * in onDestroy, and the back key either just closes the screen or also reopens sytaria_main,
 * depending on the Progi_Reg_Click preference.
 */
package sytaria;

import app.profile.ResendClickListener;
import app.profile.OtpSubmitClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import app.listeners.PrefsHelper;

public class Main_otpcheck extends AppCompatActivity {
    public EditText otp_edit;
    public Button btn_submit;
    public TextView resend;
    /**
     * Shown and then lowered on each timer tick, so the label reads 90, 89 and so on.
     */
    public int seconds = 90;
    public CountDownTimer timer;

    public PrefsHelper helper = new PrefsHelper();
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first. When Progi_Reg_Click is 1, sytaria_main is started
        // again.
        if (helper.getInt(Main_otpcheck.this,"Progi_Reg_Click")==1) {
            // finish does not end this method, so sytaria_main is still started after it.
            finish();
            startActivity(new Intent(Main_otpcheck.this , sytaria_main.class));

        }else{
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpcheck);
        helper = new PrefsHelper();

        otp_edit = findViewById(R.id.edit_otp);
        btn_submit = findViewById(R.id.btn_submit);
        resend = findViewById(R.id.resend);
        TextView edit_number = findViewById(R.id.num_edit);

        // The phone key is "sytaria_reg_phone" followed by the stored sytaria_type.
        edit_number.setText(""+ helper.getString(Main_otpcheck.this, "sytaria_reg_phone" + helper.getString(Main_otpcheck.this, "sytaria_type")));

        // counts down the seconds until the OTP may be resent
        timer = new CountDownTimer(90000, 1000) {

            public void onTick(long millisUntilFinished) {

                resend.setText("" + seconds);
                seconds--;

            }

            public void onFinish() {
                resend.setText("ಮತ್ತೆ ಕಳುಹಿಸಿ OTP");

            }
        };
        timer.start();

        // ResendClickListener and OtpSubmitClickListener both get this activity and can reach
        // otp_edit, timer and seconds through the public fields.
        resend.setOnClickListener(new ResendClickListener(this));

        // Button Clicking process
        btn_submit.setOnClickListener(new OtpSubmitClickListener(this));
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Stops further ticks from writing to the label once the screen is destroyed.
            timer.cancel();
        }
        super.onDestroy();
    }

}
