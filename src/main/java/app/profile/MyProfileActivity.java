package app.profile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Edit-profile screen ProfileFragment opens (extra "page" = 0). The form itself (sytaria.Main_Reg2
 * in mode "edit_profile") is not in the build yet, so this screen only names the job.
 */
public class MyProfileActivity extends AppCompatActivity {
    public TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageText = new TextView(this);
        messageText.setPadding(32, 32, 32, 32);
        setContentView(messageText);
        String regId = getIntent().getStringExtra("reg_id");
        messageText.setText("Edit profile" + (regId == null ? "" : " " + regId));
    }
}
