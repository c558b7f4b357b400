/*
 * Shows the converter category menu and hands the chosen category to covertActivity through a
 * string stored under the "fess_title" key. click_fun writes that key from the clicked view's tag
 * before starting covertActivity, which reads it back to choose its tabs, so the write must come
 * before startActivity. The toolbar shows whatever title was stored last.
 */
package unitconverter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import smart.tools.lib.helpers.AdHelper;
import smart.tools.lib.helpers.AppUtils;

public class UnitActivity extends AppCompatActivity {
    public AdHelper prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert);
        prefs=new AdHelper();
        Toolbar mToolbar = (Toolbar) findViewById(R.id.app_bar);
        // Concatenating with the empty string turns a null result into the text "null" instead of
        // throwing.
        mToolbar.setTitle(""+prefs.getString(this,"fess_title"));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(""+prefs.getString(this,"fess_title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setBackgroundColor(AppUtils.getThemeColor(UnitActivity.this));

    }
    // The view's tag selects the converter category shown by covertActivity
    public void click_fun(View v)
    {


        // The tag must be non-null because equals is called on it. Tags other than 201 to 204
        // leave the previously stored title in place, so covertActivity opens the last chosen
        // category again.
        if (v.getTag().equals("201")) {
            prefs.putString(this,"fess_title", "Basic");
        } else if (v.getTag().equals("202")) {
            prefs.putString(this,"fess_title", "Living");
        } else if (v.getTag().equals("203")) {
            prefs.putString(this,"fess_title", "Quantity");
        } else if (v.getTag().equals("204")) {
            prefs.putString(this,"fess_title", "Science");
        }

        startActivity(new Intent(UnitActivity.this,covertActivity.class));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every menu item, not only the up arrow, closes this screen.
        UnitActivity.this.finish();
        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    public void onResume() {
        super.onResume();
        LinearLayout ll = (LinearLayout)findViewById(R.id.ads_lay);
        prefs.trackClick(this,"Main_Daily_Click");
    }

}
