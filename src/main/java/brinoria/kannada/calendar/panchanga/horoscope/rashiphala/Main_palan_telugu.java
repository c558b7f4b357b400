/*
 * Shows one of several layouts chosen by the "fess_title" preference: onCreate reads that string
 * to set the toolbar title and to decide which of the rasi list, the rasi grid and the rasi card
 * are visible. Taps reach click_palan, which branches on the view's tag. One tag opens
 * Web_Activity; tags "13" to "16" store a new title and start this same activity again so its
 * onCreate lays it out for that title; tags "101" to "112" save two "rasii" values and open
 * Main_rasipalan. The prefs field is assigned in onCreate and used by every other method, so
 * onCreate must run before any of them. Back navigation depends on "Main_Daily_Click", and ad
 * display depends on "add_remove" and network state.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AppUtils;
import app.listeners.PrefsHelper;
import app.text.util.TextUtil;

public class Main_palan_telugu extends AppCompatActivity {


    public Toolbar toolbar;
    /**
     * Created in onCreate; click_palan, onBackPressed and onResume all dereference it, so none of
     * them may run before onCreate.
     */
    public PrefsHelper prefs;
    /**
     * The ad container whose visibility onResume switches. It is assigned in onCreate from
     * adLayoutMain, which is a different view from ads_lay, the view that receives the ads.
     */
    public RelativeLayout adLayout;

    public AppBarLayout appBar;
    /**
     * Handles a tap by comparing the view's tag with fixed strings through TextUtil.viewTagEquals.
     * The first branch that matches wins, and a tag that matches none of them does nothing.
     */
    public void click_palan(View v) {
        if (TextUtil.viewTagEquals(v,"0100101")) {

            // The network check comes before the intent is built, so an offline tap shows the
            // message and opens nothing.
            if (AppUtils.isNetworkAvailable(Main_palan_telugu.this)) {

                Intent intent = new Intent(Main_palan_telugu.this,Web_Activity.class);
                // The page address is passed under the extra key "title".
                intent.putExtra("title", "https://app.example/kannadacalendar/rasipalan/rasifullviewtelugu.php?from=kannada_calendar");
                startActivity(intent);
            } else {
                AppUtils.showMessage(Main_palan_telugu.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            }
        }else if (TextUtil.viewTagEquals(v,"13")) {

            // Tags "13" to "16" differ only in the title they store. There is no network check
            // here. The new instance's onCreate finds one of the four grid titles and shows the
            // grid.
            prefs.putString2(Main_palan_telugu.this, "fess_title", "ದಿನ ಭವಿಷ್ಯ");


            Intent intent = new Intent(Main_palan_telugu.this, Main_palan_telugu.class);
            startActivity(intent);

        }else if (TextUtil.viewTagEquals(v,"14")) {

            prefs.putString2(Main_palan_telugu.this, "fess_title", "ವಾರದ ರಾಶಿ ಭವಿಷ್ಯ");


            Intent intent = new Intent(Main_palan_telugu.this, Main_palan_telugu.class);
            startActivity(intent);

        }else if (TextUtil.viewTagEquals(v,"15")) {

            prefs.putString2(Main_palan_telugu.this, "fess_title", "ತಿಂಗಳ ರಾಶಿ ಭವಿಷ್ಯ");


            Intent intent = new Intent(Main_palan_telugu.this, Main_palan_telugu.class);
            startActivity(intent);

        }else if (TextUtil.viewTagEquals(v,"16")) {

            prefs.putString2(Main_palan_telugu.this, "fess_title", "ವಾರ್ಷಿಕ ರಾಶಿ ಭವಿಷ್ಯ");


            Intent intent = new Intent(Main_palan_telugu.this, Main_palan_telugu.class);
            startActivity(intent);

        }else if (TextUtil.viewTagEquals(v,"101")) {

            if (AppUtils.isNetworkAvailable(Main_palan_telugu.this)) {

                // Tags "101" to "112" each save a pair: a romanised key under "rasii" and a
                // display name under "rasii2". Both are written before startActivity, so the two
                // values are already stored when Main_rasipalan is launched.
                prefs.putString2(Main_palan_telugu.this, "rasii", "mesam");
                prefs.putString2(Main_palan_telugu.this, "rasii2", "ಮೇಷ");

                Intent intent = new Intent(Main_palan_telugu.this, Main_rasipalan.class);
                startActivity(intent);
            } else {
                AppUtils.showMessage(Main_palan_telugu.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            }
        } else if (TextUtil.viewTagEquals(v,"102")) {
            if (AppUtils.isNetworkAvailable(Main_palan_telugu.this)) {
                prefs.putString2(Main_palan_telugu.this, "rasii", "risabam");
                prefs.putString2(Main_palan_telugu.this, "rasii2", "ವೃಷಭ");

                Intent intent = new Intent(Main_palan_telugu.this, Main_rasipalan.class);
                startActivity(intent);
            } else {
                AppUtils.showMessage(Main_palan_telugu.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            }
        } else if (TextUtil.viewTagEquals(v,"103")) {
            if (AppUtils.isNetworkAvailable(Main_palan_telugu.this)) {
                prefs.putString2(Main_palan_telugu.this, "rasii", "mithunam");
                prefs.putString2(Main_palan_telugu.this, "rasii2", "ಮಿಥುನ");

                Intent intent = new Intent(Main_palan_telugu.this, Main_rasipalan.class);
                startActivity(intent);
            } else {
                AppUtils.showMessage(Main_palan_telugu.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            }
        } else if (TextUtil.viewTagEquals(v,"104")) {
            if (AppUtils.isNetworkAvailable(Main_palan_telugu.this)) {
                prefs.putString2(Main_palan_telugu.this, "rasii", "kadakam");
                prefs.putString2(Main_palan_telugu.this, "rasii2", "ಕರ್ಕಾಟಕ");

                Intent intent = new Intent(Main_palan_telugu.this, Main_rasipalan.class);
                startActivity(intent);
            } else {
                AppUtils.showMessage(Main_palan_telugu.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            }
        } else if (TextUtil.viewTagEquals(v,"105")) {
            if (AppUtils.isNetworkAvailable(Main_palan_telugu.this)) {
                prefs.putString2(Main_palan_telugu.this, "rasii", "simmam");
                prefs.putString2(Main_palan_telugu.this, "rasii2", "ಸಿಂಹ");

                Intent intent = new Intent(Main_palan_telugu.this, Main_rasipalan.class);
                startActivity(intent);
            } else {
                AppUtils.showMessage(Main_palan_telugu.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            }
        } else if (TextUtil.viewTagEquals(v,"106")) {
            if (AppUtils.isNetworkAvailable(Main_palan_telugu.this)) {
                prefs.putString2(Main_palan_telugu.this, "rasii", "kanni");
                prefs.putString2(Main_palan_telugu.this, "rasii2", "ಕನ್ಯಾ");

                Intent intent = new Intent(Main_palan_telugu.this, Main_rasipalan.class);
                startActivity(intent);
            } else {
                AppUtils.showMessage(Main_palan_telugu.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            }
        } else if (TextUtil.viewTagEquals(v,"107")) {
            if (AppUtils.isNetworkAvailable(Main_palan_telugu.this)) {
                prefs.putString2(Main_palan_telugu.this, "rasii", "thulam");
                prefs.putString2(Main_palan_telugu.this, "rasii2", "ತುಲಾ");

                Intent intent = new Intent(Main_palan_telugu.this, Main_rasipalan.class);
                startActivity(intent);
            } else {
                AppUtils.showMessage(Main_palan_telugu.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            }
        } else if (TextUtil.viewTagEquals(v,"108")) {
            if (AppUtils.isNetworkAvailable(Main_palan_telugu.this)) {
                prefs.putString2(Main_palan_telugu.this, "rasii", "viruchakam");
                prefs.putString2(Main_palan_telugu.this, "rasii2", "ವೃಶ್ಚಿಕ");

                Intent intent = new Intent(Main_palan_telugu.this, Main_rasipalan.class);
                startActivity(intent);
            } else {
                AppUtils.showMessage(Main_palan_telugu.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            }
        } else if (TextUtil.viewTagEquals(v,"109")) {
            if (AppUtils.isNetworkAvailable(Main_palan_telugu.this)) {
                prefs.putString2(Main_palan_telugu.this, "rasii", "dhanusu");
                prefs.putString2(Main_palan_telugu.this, "rasii2", "ಧನಸ್ಸು");
                Intent intent = new Intent(Main_palan_telugu.this, Main_rasipalan.class);
                startActivity(intent);
            } else {
                AppUtils.showMessage(Main_palan_telugu.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            }
        } else if (TextUtil.viewTagEquals(v,"110")) {
            if (AppUtils.isNetworkAvailable(Main_palan_telugu.this)) {
                prefs.putString2(Main_palan_telugu.this, "rasii", "makaram");
                prefs.putString2(Main_palan_telugu.this, "rasii2", "ಮಕರ");

                Intent intent = new Intent(Main_palan_telugu.this, Main_rasipalan.class);
                startActivity(intent);
            } else {
                AppUtils.showMessage(Main_palan_telugu.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            }
        } else if (TextUtil.viewTagEquals(v,"111")) {
            if (AppUtils.isNetworkAvailable(Main_palan_telugu.this)) {
                prefs.putString2(Main_palan_telugu.this, "rasii", "kumbam");
                prefs.putString2(Main_palan_telugu.this, "rasii2", "ಕುಂಭ");

                Intent intent = new Intent(Main_palan_telugu.this, Main_rasipalan.class);
                startActivity(intent);
            } else {
                AppUtils.showMessage(Main_palan_telugu.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            }
        } else if (TextUtil.viewTagEquals(v,"112")) {
            if (AppUtils.isNetworkAvailable(Main_palan_telugu.this)) {
                prefs.putString2(Main_palan_telugu.this, "rasii", "meenam");
                prefs.putString2(Main_palan_telugu.this, "rasii2", "ಮೀನ");

                Intent intent = new Intent(Main_palan_telugu.this, Main_rasipalan.class);
                startActivity(intent);
            } else {
                AppUtils.showMessage(Main_palan_telugu.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            }
        }
    }

    @Override
    public void onBackPressed() {

        // A stored "Main_Daily_Click" of 0 just closes this screen. Any other value sets
        // "open_dia2" to 1 and replaces this screen with Main_open.
        if (prefs.getInt2(Main_palan_telugu.this, "Main_Daily_Click") == 0) {
            finish();
        } else {

            // The flag is saved before Main_open is created, so it is already in place when that
            // activity starts.
            prefs.putInt2(Main_palan_telugu.this.getApplicationContext(), "open_dia2", 1);
            Intent i = new Intent(Main_palan_telugu.this, Main_open.class);
            // finish() only marks this activity for closing, so the startActivity call after it
            // still runs and opens Main_open.
            finish();

            startActivity(i);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_palan_telugu);


        // Must be set before the title lookups below and before any click, back press or onResume
        // uses it.
        prefs = new PrefsHelper();


        toolbar = findViewById(R.id.app_bar);
        appBar = findViewById(R.id.app_bar_lay);
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title is built by appending the stored "fess_title" to an empty builder. The same
        // text is applied to both the toolbar and the support action bar.
        toolbar.setTitle(TextUtil.createBuilderOf("").append(prefs.getString2(Main_palan_telugu.this, "fess_title")).toString());
        getSupportActionBar().setTitle(TextUtil.createBuilderOf("").append(prefs.getString2(Main_palan_telugu.this, "fess_title")).toString());




        LinearLayout rasi_lay, rasi_grid,ads_lay;
        CardView rasi_card;
        rasi_lay = findViewById(R.id.rasi_lay);
        rasi_grid = findViewById(R.id.rasi_grid);
        ads_lay = findViewById(R.id.ads_lay);
        adLayout = findViewById(R.id.adLayoutMain);
        rasi_card = findViewById(R.id.rasi_card);
        // An exact match on the first title shows only the list. Each of the four titles stored by
        // tags "13" to "16" shows the grid, and the card appears only for the first of those four.
        // Any other value hides both the list and the grid.
        if (prefs.getString2(Main_palan_telugu.this, "fess_title").equals("ರಾಶಿ ಭವಿಷ್ಯ")) {
            rasi_lay.setVisibility(View.VISIBLE);
            rasi_grid.setVisibility(View.GONE);
        } else if (prefs.getString2(Main_palan_telugu.this, "fess_title").equals("ದಿನ ಭವಿಷ್ಯ")
                || prefs.getString2(Main_palan_telugu.this, "fess_title").equals("ವಾರದ ರಾಶಿ ಭವಿಷ್ಯ")
                || prefs.getString2(Main_palan_telugu.this, "fess_title").equals("ತಿಂಗಳ ರಾಶಿ ಭವಿಷ್ಯ")
                || prefs.getString2(Main_palan_telugu.this, "fess_title").equals("ವಾರ್ಷಿಕ ರಾಶಿ ಭವಿಷ್ಯ")) {
            rasi_lay.setVisibility(View.GONE);
            rasi_grid.setVisibility(View.VISIBLE);
            if(prefs.getString2(this, "fess_title").equals("ದಿನ ಭವಿಷ್ಯ")){
                rasi_card.setVisibility(View.VISIBLE);
            }else{
                rasi_card.setVisibility(View.GONE);
            }
        } else {
            rasi_lay.setVisibility(View.GONE);
            rasi_grid.setVisibility(View.GONE);
        }
        // The toolbar and the app bar receive the same theme colour from AppUtils.
        toolbar.setBackgroundColor(AppUtils.getThemeColor(Main_palan_telugu.this));
        appBar.setBackgroundColor(AppUtils.getThemeColor(Main_palan_telugu.this));


        LinearLayout adsLayout = findViewById(R.id.ads_lay);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button is routed to onBackPressed, so it follows the same "Main_Daily_Click"
        // rule. With no break, the call to super still runs afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();


        LinearLayout adsLayout = findViewById(R.id.ads_lay);
        if (prefs.getInt2(Main_palan_telugu.this, "Main_Daily_Click") != 1) {
            prefs.getBooleanDefaultFalse(Main_palan_telugu.this, "add_remove");
        }
        // Ads are shown only when "add_remove" is false and the network is available. In both
        // other cases the adLayoutMain container is hidden.
        if (!prefs.getBooleanDefaultFalse(Main_palan_telugu.this, "add_remove")) {
            if (AppUtils.isNetworkAvailable(Main_palan_telugu.this)) {
                adLayout.setVisibility(View.VISIBLE);
                // This runs on every resume, so ads are requested again each time the screen comes
                // back to the foreground.
                Main_open.loadAds(adsLayout);
            } else {
                adLayout.setVisibility(View.GONE);
            }
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }
}
