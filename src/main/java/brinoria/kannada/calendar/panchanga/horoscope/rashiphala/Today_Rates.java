/*
 * Shows a rates menu whose toolbar title comes from prefs "fess_title" and whose colour comes from
 * the app theme. Rate_click tells the two tapped views apart by their tags. Each one, when online,
 * stores a "web_value" code in prefs and opens Main_policy; when offline it shows a toast instead.
 * onResume shows or hides the banner area based on the "add_remove" flag and the network state.
 * Back and the toolbar home button both just finish.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.listeners.AppUtils;
import app.listeners.PrefsHelper;
import app.text.util.TextUtil;

public class Today_Rates extends AppCompatActivity {
    public PrefsHelper prefs=new PrefsHelper();
    public Toolbar toolbar;
    public RelativeLayout ads_adLayout;
    public LinearLayout ads_lay;

    @SuppressLint({"WrongConstant", "UseCompatLoadingForDrawables"})
@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today__rates);
        ads_lay = findViewById(R.id.ads_lay);
        ads_adLayout = findViewById(R.id.adLayoutMain);
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        // The up arrow enabled here is handled by the android.R.id.home case in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("" + prefs.getString2(this,"fess_title"));
        getSupportActionBar().setTitle("" + prefs.getString2(this,"fess_title"));
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        }

    @Override
    public void onBackPressed() {


        finish();


    }

/**
 * Routes on the view's tag: "fuel_rate" stores 2 and "gold_rate" stores 4 in "web_value" before
 * Main_policy opens; any other tag does nothing.
 */
public void Rate_click(View view) {

        if( TextUtil.viewTagEquals(view,"fuel_rate")){
                if (AppUtils.isNetworkAvailable(this)) {
                    prefs.putInt2(this,"web_value",2);
                    Intent i = new Intent(this, Main_policy.class);
                    startActivity(i);
                } else {
                    AppUtils.showToast(Today_Rates.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
                }

        } else if( TextUtil.viewTagEquals(view,"gold_rate")) {

                if (AppUtils.isNetworkAvailable(this)) {
                    prefs.putInt2(this,"web_value",4);
                    Intent i = new Intent(this, Main_policy.class);
                    startActivity(i);
                } else {
                    AppUtils.showToast(Today_Rates.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
                }
        }

}


    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a lost connection or a set "add_remove" flag hides the
        // banner area the next time the screen returns.
        if (!prefs.getBooleanDefaultFalse(this,"add_remove")) {
            if (AppUtils.isNetworkAvailable(this)) {
                ads_adLayout.setVisibility(View.VISIBLE);
                Main_open.loadAds(ads_lay);
            } else {
                ads_adLayout.setVisibility(View.GONE);
            }
        } else {
            ads_adLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

            // Only the home item is handled; all items still fall through to the superclass.
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    break;
            }

            return super.onOptionsItemSelected(item);

    }
}
