/*
 * Builds a filter form with district and city fields, gender and yes/no radio pairs and four
 * experience-band buttons, and wires clicks and check changes to listener classes from app.profile
 * that each receive this activity. Those classes and this one share state through the public
 * fields: eddistrict and edtaluk keep a visible name as text and an id as tag, states holds state
 * items whose city member is JSON text, and districts holds the cities of one state.
 * fetchDistricts posts a get_district request on a worker thread and passes the reply through
 * DistrictLoader to DistrictListRunnable on the UI thread. showStatePicker and showDistrictPicker
 * open a CategoryPickerDialog over states or districts, with ItemSelectListener or
 * TalukSelectListener receiving the choice.
 */
package sytaria;

import app.profile.DistrictItem;
import app.profile.DistrictListRunnable;
import app.profile.ExpAboveFiveCheckListener;
import app.profile.ExpRadioListener;
import app.profile.ExpThreeToFiveCheckListener;
import app.profile.ExpUpToOneCheckListener;
import app.profile.FilterCheckListener;
import app.profile.FilterClickListener;
import app.profile.FilterSearchClickListener;
import app.profile.FilterSecondCheckListener;
import app.profile.FilterSubmitListener;
import app.profile.ItemSelectListener;
import app.profile.MaleCheckListener;
import app.profile.TalukSelectListener;
import app.profile.ToggleCheckListener;

import picker.CategoryPickerDialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.AppUtils;
import app.listeners.HttpClient;
import app.listeners.PrefsHelper;

/**
 * Filter screen for the listing. It restores the last applied filter from the first map in
 * sytaria_main.items, and its menu action clears that list and resets every field.
 */
public class Filter_progi extends AppCompatActivity {

    /**
     * Created in onCreate; its fess_title value picks the education question text and decides the
     * category label.
     */
    public PrefsHelper prefs;

    public Toolbar toolbar;

    /**
     * Each field shows the chosen name as text and carries its id as tag; showDistrictPicker
     * matches states against the tag of eddistrict.
     */
    public AppCompatEditText eddistrict,edtaluk;

    public LinearLayout cat_lay;
    public AppCompatRadioButton  gendar1, gendar2,yes_no1,yes_no2,exp1,exp2,exp3,exp4;

    public int selectedIndex = 0;

    /**
     * Items offered by showStatePicker; each item's city member is parsed as a JSON array of
     * objects with city_id and city_name.
     */
    public ArrayList<DistrictItem> states = new ArrayList<>();
    /**
     * Rebuilt by showDistrictPicker with one DistrictItem per city entry of the matching state.
     */
    public ArrayList<DistrictItem> districts = new ArrayList<>();

    public TextView cat_txt;

    /**
     * Stored by onCreateOptionsMenu so onOptionsItemSelected can look up and hide the clear action
     * later.
     */
    public Menu menu;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progi_filtter_layout);

        prefs = new PrefsHelper();

        AppBarLayout appBarLayout=(AppBarLayout) findViewById(R.id.appbar);
        toolbar=(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Filter");
        getSupportActionBar().setTitle("Filter");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setBackgroundColor(AppUtils.getThemeColor(Filter_progi.this));
        appBarLayout.setBackgroundColor(AppUtils.getThemeColor(Filter_progi.this));

        gendar1 = findViewById(R.id.gendar1);
        gendar2 = findViewById(R.id.gendar2);
        yes_no1 = findViewById(R.id.yes_no1);
        yes_no2 = findViewById(R.id.yes_no2);
        exp1 = findViewById(R.id.exp1);
        exp2 = findViewById(R.id.exp2);
        exp3 = findViewById(R.id.exp3);
        exp4 = findViewById(R.id.exp4);

        cat_lay = findViewById(R.id.cat_layy);
        eddistrict = (AppCompatEditText)findViewById(R.id.district_spinner);
        edtaluk = (AppCompatEditText)findViewById(R.id.taluk_spinner);


        cat_txt = (TextView) findViewById(R.id.cate_txt);



        Button set_btn = findViewById(R.id.set_btn);

        TextView edu_txt = findViewById(R.id.edu_txt);

        // The stored fess_title chooses the question: four known titles get fixed wording, and any
        // other title is shown followed by a line break and a fixed word.
        if(prefs.getString(Filter_progi.this,"fess_title").equals("ಪುರೋಹಿತರು")){
            edu_txt.setText("\u0ca8\u0cc0\u0cb5\u0cc1 \u0caa\u0cc1\u0cb0\u0ccb\u0cb9\u0cbf\u0ca4\u0ccd\u200c\u0ca8\u0cb2\u0ccd\u0cb2\u0cbf \u0caf\u0cbe\u0cb5 \u0cb6\u0cbf\u0c95\u0ccd\u0cb7\u0ca3\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0c85\u0ca7\u0ccd\u0caf\u0caf\u0ca8 \u0cae\u0cbe\u0ca1\u0cbf\u0ca6\u0ccd\u0ca6\u0cc0\u0cb0\u0cbe?");
        } else if (prefs.getString(Filter_progi.this, "fess_title").equals("ಜ್ಯೋತಿಷಿಗಳು")){
            edu_txt.setText("ನೀವು ಜೋತಿಷ್ಯ ವನ್ನು ಅಧ್ಯಯನ ಮಾಡಿದ್ದೀರಾ?");
        } else if(prefs.getString(Filter_progi.this,"fess_title").equals("\u0cb5\u0cbe\u0cb8\u0ccd\u0ca4\u0cc1\u0ca4\u0c9c\u0ccd\u0c9e\u0cb0")){
            edu_txt.setText("ನೀವು ವಾಸ್ತು ಅಧ್ಯಯನ ಮಾಡಿದ್ದೀರಾ?");
        } else if(prefs.getString(Filter_progi.this,"fess_title").equals("\u0cb8\u0c82\u0c96\u0ccd\u0caf\u0cbe\u0cb6\u0cbe\u0cb8\u0ccd\u0ca4\u0ccd\u0cb0\u0c9c\u0ccd\u0c9e\u0cb0")){
            edu_txt.setText("ನೀವು ಸಂಖ್ಯಾಶಾಸ್ತ್ರವನ್ನು ಅಧ್ಯಯನ ಮಾಡಿದ್ದೀರಾ?");
        } else {
            edu_txt.setText(prefs.getString(Filter_progi.this, "fess_title")+" \nಓದಿ");
        }



        // restore the previously applied filter values
        if (sytaria_main.items.size() != 0) {

            // Every key read in this block must be present in the map, because each get result is
            // dereferenced with toString; an empty name leaves the field untouched, otherwise the
            // name goes into the text and the id into the tag.
            if (sytaria_main.items.get(0).get("district_txt").toString().length() != 0){
                eddistrict.setText(""+sytaria_main.items.get(0).get("district_txt").toString());
                eddistrict.setTag(""+sytaria_main.items.get(0).get("district").toString());
            }

            if (sytaria_main.items.get(0).get("city_txt").toString().length() != 0) {
                edtaluk.setText("" + sytaria_main.items.get(0).get("city_txt").toString());
                edtaluk.setTag("" + sytaria_main.items.get(0).get("city").toString());
            }

            // Only the exact values male and female select a button; any other stored value clears
            // both.
            if (sytaria_main.items.get(0).get("gender").toString().equals("male")) {
                gendar1.setChecked(true);
                gendar2.setChecked(false);
            }
            else if(sytaria_main.items.get(0).get("gender").toString().equals("female")) {
                gendar1.setChecked(false);
                gendar2.setChecked(true);
            }
            else{
                gendar1.setChecked(false);
                gendar2.setChecked(false);
            }

            // Education is stored as 1 or 2, selecting yes_no1 or yes_no2 respectively; any other
            // value clears both.
            if(sytaria_main.items.get(0).get("education").toString().equals("1")) {
                yes_no1.setChecked(true);
                yes_no2.setChecked(false);
            }
            else if(sytaria_main.items.get(0).get("education").toString().equals("2")) {
                yes_no1.setChecked(false);
                yes_no2.setChecked(true);
            }
            else{
                yes_no1.setChecked(false);
                yes_no2.setChecked(false);
            }

            // The four bands map in order to exp1 through exp4, so a stored value of 3-5 checks
            // only exp3; an empty or unrecognised value clears all four.
            if (sytaria_main.items.get(0).get("exp_minValue").toString().length() != 0) {
                if(sytaria_main.items.get(0).get("exp_minValue").toString().equals("equal-1")){
                    exp1.setChecked(true);
                    exp2.setChecked(false);
                    exp3.setChecked(false);
                    exp4.setChecked(false);
                }
                else if(sytaria_main.items.get(0).get("exp_minValue").toString().equals("2-3")) {
                    exp1.setChecked(false);
                    exp2.setChecked(true);
                    exp3.setChecked(false);
                    exp4.setChecked(false);
                }
                else if(sytaria_main.items.get(0).get("exp_minValue").toString().equals("3-5")) {
                    exp1.setChecked(false);
                    exp2.setChecked(false);
                    exp3.setChecked(true);
                    exp4.setChecked(false);
                }
                else if(sytaria_main.items.get(0).get("exp_minValue").toString().equals("above-5")){
                    exp1.setChecked(false);
                    exp2.setChecked(false);
                    exp3.setChecked(false);
                    exp4.setChecked(true);
                }
                else{
                    exp1.setChecked(false);
                    exp2.setChecked(false);
                    exp3.setChecked(false);
                    exp4.setChecked(false);
                }
            }
            else{
                exp1.setChecked(false);
                exp2.setChecked(false);
                exp3.setChecked(false);
                exp4.setChecked(false);
            }
        }

        // Listeners are attached only after the restore above, so setting the restored checks does
        // not fire them.
        gendar1 .setOnCheckedChangeListener(new MaleCheckListener(this));

        gendar2 .setOnCheckedChangeListener(new ToggleCheckListener(this));

        exp1 .setOnCheckedChangeListener(new ExpUpToOneCheckListener(this));

        exp2 .setOnCheckedChangeListener(new ExpRadioListener(this));

        exp3 .setOnCheckedChangeListener(new ExpThreeToFiveCheckListener(this));

        exp4 .setOnCheckedChangeListener(new ExpAboveFiveCheckListener(this));

        yes_no1 .setOnCheckedChangeListener(new FilterCheckListener(this));

        yes_no2 .setOnCheckedChangeListener(new FilterSecondCheckListener(this));

        if (prefs.getString(Filter_progi.this,"fess_title").equals("ಪುರೋಹಿತರು")){
            cat_txt.setText("ಪೂಜಾ ವಿಧಗಳು");
        }


        eddistrict.setOnClickListener(new FilterClickListener(this));

        edtaluk.setOnClickListener(new FilterSearchClickListener(this));


        set_btn.setOnClickListener(new FilterSubmitListener(this));

        if(prefs.getString(Filter_progi.this,"fess_title").equals("ಜ್ಯೋತಿಷಿಗಳು") || prefs.getString(Filter_progi.this,"fess_title").equals("ಪುರೋಹಿತರು")) {
            cat_lay.setVisibility(View.VISIBLE);
        }
        else {
            cat_lay.setVisibility(View.GONE);
        }

        // the category section ends up hidden in every case
        cat_lay.setVisibility(View.GONE);

    }



    public void showDistrictPicker()
    {

        // Scans every state for the one whose districtId equals the tag on eddistrict; the tag is
        // read with toString, so it has to be set before this runs.
        for (int k = 0; k < states.size(); k++)
        {

            if (states.get(k).districtId.equals("" + eddistrict.getTag().toString()))
            {
                try {

                    // Cleared only when a state matches; with no match the list is left as it was.
                    districts.clear();

                    JSONArray jsonArray = new JSONArray(states.get(k).city);

                    for (int j = 0; j < jsonArray.length(); j++)
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        // Each city becomes an item with city_id as its id and city_name in both
                        // text slots; a JSONException stops the loop and leaves the cities parsed
                        // so far in the list.
                        DistrictItem categoryItem = new DistrictItem(jsonObject.getString("city_id"), jsonObject.getString("city_name"), jsonObject.getString("city_name"));
                        districts.add(categoryItem);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }




        // The picker opens only when at least one city is listed, and TalukSelectListener receives
        // the pick.
        if(!districts.isEmpty()){

            new CategoryPickerDialog<DistrictItem>(this,
                    "ನಿಮ್ಮ ಜಿಲ್ಲೆಯನ್ನು ಆಯ್ಕೆಮಾಡಿ",
                    "\nSelect the district",
                    null,
                    districts, new TalukSelectListener(this)
            ).show();

        }


    }



    public void showStatePicker()
    {
        // Nothing opens while states is empty, so the state list has to be loaded first.
        if (!states.isEmpty())
        {
            new CategoryPickerDialog<DistrictItem>(this,
                    "ನಿಮ್ಮ ರಾಜ್ಯವನ್ನು ಆಯ್ಕೆಮಾಡಿ",
                    "ನಿಮ್ಮ ರಾಜ್ಯವನ್ನು ಆಯ್ಕೆಮಾಡಿ",
                    null,
                    states, new ItemSelectListener(this)
            ).show();
        }
    }


    public void fetchDistricts()
    {
        // A one-element array lets the worker thread hand the reply back through a final local
        // that DistrictLoader also holds.
        final String[] result = {""};

        // Shown before the request starts; nothing in this method dismisses it.
        AppUtils.createLoadingDialog(this, "ಲೋಡ್ ಆಗುತ್ತಿದೆ ದಯವಿಟ್ಟು ಕಾಯಿರಿ", false).show();
        // the response is handed to the UI thread once the request thread finishes
        @SuppressLint("HandlerLeak") Handler handler = new DistrictLoader(this, result);
        // The request runs off the UI thread; any Exception is swallowed, and the handler message
        // is sent afterwards whether or not the request succeeded.
        new Thread() {
            public void run() {

                try {
                    System.out.println("feedback_update_thread starts");
                    HttpClient sh = new HttpClient();
                    ArrayList<HashMap<String, String>> nameValuePairs = new ArrayList<>();
                    HashMap<String, String> hash = new HashMap<>();
                    // The request body is a single map whose only entry is action=get_district.
                    hash.put("action", "get_district");
                    nameValuePairs.add(hash);
                    String url = "https://service.example/kannadacalendar/kannada_service/api/data.php";
                    result[0] = sh.post(url, nameValuePairs);
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                }
                handler.sendEmptyMessage(0);
            }
        }.start();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dash_menu, menu);
        this.menu = menu;

        // The clear action uses the filter_remove icon and is shown only while sytaria_main.items
        // holds a saved filter.
        MenuItem item = menu.findItem(R.id.action_dash);

        item.setIcon(R.drawable.filter_remove);

        if (sytaria_main.items.size() != 0) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }

        return super.onCreateOptionsMenu(this.menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes the screen, but the method still goes on to the check below and
        // the superclass call.
        if(item.getItemId() == android.R.id.home){
            finish();

        }

        if (item.getItemId() == R.id.action_dash) {
            // Looks the item up in the stored menu, then hides it because there is nothing left to
            // clear.
            MenuItem item_menu = menu.findItem(R.id.action_dash);

            item_menu.setIcon(R.drawable.filter_remove);

            item_menu.setVisible(false);

            sytaria_main.items.clear();

            eddistrict.setText("");
            eddistrict.setTag("");

            edtaluk.setText("");
            edtaluk.setTag("");

            // Calling setChecked(false) on a button that was checked fires the listener attached
            // in onCreate, so those listeners run during this reset.
            exp1.setChecked(false);
            exp2.setChecked(false);
            exp3.setChecked(false);
            exp4.setChecked(false);

            gendar1.setChecked(false);
            gendar2.setChecked(false);

            yes_no1.setChecked(false);
            yes_no2.setChecked(false);


            // sytaria_main's tab is set to 1 when the filter is cleared.
            sytaria_main.currentTab = 1;

        }

        return super.onOptionsItemSelected(item);
    }

    /** Hands the get_district reply to DistrictListRunnable on the UI thread. */
    public static class DistrictLoader extends Handler {
        /**
         * The same array the worker thread fills; it is read only after the message arrives, which
         * is sent after the write.
         */
        public final Filter_progi outer;
        public final String[] result;

        public DistrictLoader(Filter_progi outer, String[] result) {
            // Binds to the looper of the constructing thread, so fetchDistricts has to run on a
            // thread with a Looper or requireNonNull throws.
            super(Objects.requireNonNull(Looper.myLooper()));
            this.outer = outer;
            this.result = result;
        }

        @Override
        public void handleMessage(Message msg) {


            // On a failed request result[0] is still "".
            DistrictListRunnable districtListRunnable = new DistrictListRunnable(this, result);
            // handleMessage already runs on the constructing thread; runOnUiThread runs the
            // runnable at once when that is the UI thread and posts it otherwise.
            outer.runOnUiThread(districtListRunnable);
        }
    }

}
