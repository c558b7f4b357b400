package app.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PrefsHelper;
import sytaria.num_reg;

/**
 * Number change from ProfileFragment: the number screen num_reg in mode "change_num" (it posts
 * editmobile, then Main_otpcheck confirms the new number).
 */
public class ChangemobileNumber extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefsHelper prefs = new PrefsHelper();
        prefs.putString2(this, "prigi_modes" + prefs.getString2(this, "sytaria_type"), "change_num");
        startActivity(new Intent(this, num_reg.class));
        finish();
    }
}
