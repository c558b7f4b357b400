/*
 * Picks a logo from the USER_LANGUAGE preference, then posts a delayed task on the main thread
 * that forwards to DiyaMainPage. The task and its handler are fields so that onDestroy can cancel
 * the pending post.
 */
package brinoria.diya_library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;

/**
 * The shop's entry: shows the logo of the stored language for a moment, then opens the shop home
 * with the same "activity_from" it was started with ("home" when none was given) and closes.
 */
public class DiyaActivitySplashScreen extends AppCompatActivity {

    /** How long the logo stays, in milliseconds. */
    public static final long SPLASH_TIME = 1500;
    public DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reads the extra when the task runs rather than at creation; calling finish() after
     * startActivity takes the splash out of the back stack.
     */
    private final Runnable openHome = new Runnable() {
        @Override
        public void run() {
            String activity_from = getIntent().getStringExtra("activity_from");
            Intent intent = new Intent(DiyaActivitySplashScreen.this, DiyaMainPage.class);
            intent.putExtra("activity_from", activity_from == null ? "home" : activity_from);
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_splash);
        ImageView image_logo = findViewById(R.id.image_logo);
        // The stored value is trimmed. A missing preference reads as "", which matches no branch
        // and keeps the English logo; for example "2" picks diya_app_logo, while "9" keeps
        // English.
        String language = diyaSharedPreference.getString(this, "USER_LANGUAGE").trim();
        int resId = R.drawable.diya_logo_english;
        if (language.equals("2")) {
            resId = R.drawable.diya_app_logo;
        } else if (language.equals("3")) {
            resId = R.drawable.diya_logo_telugu;
        } else if (language.equals("5")) {
            resId = R.drawable.diya_logo_kanada;
        } else if (language.equals("4")) {
            resId = R.drawable.diya_logo_hindi;
        }
        image_logo.setImageResource(resId);
        handler.postDelayed(openHome, SPLASH_TIME);
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops the delayed task from opening the home page after the splash is
        // gone, for example when the user backs out within the 1500 ms.
        handler.removeCallbacks(openHome);
        super.onDestroy();
    }
}
