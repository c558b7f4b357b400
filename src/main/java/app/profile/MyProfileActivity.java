package app.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PrefsHelper;
import sytaria.Main_Reg2;

/**
 * Edit-profile from ProfileFragment (extra "page" = 0): the registration form Main_Reg2 in mode
 * "edit_profile", which starts with the stored listing and posts the changes.
 */
public class MyProfileActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefsHelper prefs = new PrefsHelper();
        prefs.putString2(this, "prigi_modes" + prefs.getString2(this, "sytaria_type"), "edit_profile");
        startActivity(new Intent(this, Main_Reg2.class));
        finish();
    }
}
