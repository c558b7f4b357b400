package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.PrefsHelper;

import com.brinoria.pdf_store.MainProductView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;

import quadevik.ui.CommonUtils;

import brinoria.diya_library.UseMe;
import brinoria.diya_library.activity.DiyaActivitySplashScreen;
import brinoria.smart.tool.smarttoolslib.MainActivity;

import sytaria.sytaria_main;

import gartevik.Share_Activity;

/**
 * Has no layout of its own; all work happens in onCreate, and each path starts at most one
 * activity before finishing.
 */
public class Main_Indexing1 extends AppCompatActivity {

    /**
     * Created afresh in onCreate before any read or write. Only the share, stone and store
     * branches put extras on their intents, so for the other branches the values written through
     * this helper are all they hand on.
     */
    public PrefsHelper prefs;

    /**
     * Runs the whole routing on every creation; savedInstanceState is only passed to the
     * superclass and nothing is restored from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Action, data string and Uri all come from the same launch intent. getDataString is null
        // exactly when getData is null, so the data check below also keeps uri non-null where it
        // is used.
        String action = getIntent().getAction();
        String data = getIntent().getDataString();
        Uri uri = getIntent().getData();
        prefs = new PrefsHelper();
        // The holiday, festival and vrata lists parse "color_codee": a first start, from the launcher
        // or from a link, stores the default.
        if (prefs.getString2(this, "color_codee").equals("")) prefs.putString2(this, "color_codee", "#295FAA");

        // Only view intents that carry a link enter the routing chain; a launcher start, or a view
        // intent without data, falls to the final else.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // A link can be the app's first start: the calendar database is copied before a screen
            // reads it, once per app version, as home and the alarms do.
            if (prefs.getInt2(this, "DB_MOVE_neww" + AppUtils.getVersionCode(this)) == 0) {
                // The copy runs before the flags are written, so if it throws the version flag
                // stays unset. With version code 42 the key is "DB_MOVE_neww42", so an update that
                // changes the code copies the database again.
                new CalendarDatabaseHelper(this).copyDatabaseFromAssets();
                prefs.putInt2(this, "DB_MOVE_neww" + AppUtils.getVersionCode(this), 1);
                prefs.putInt2(this, "DB_MOVE_YES", 1);
            }
            String stt = uri.toString();
            stt = stt.replaceAll("calendar://kannada_calendar/", "");
            // Paths shorter than the "share:" prefix are compared whole
            String shre1 = "" + stt.substring(0, Math.min(6, stt.length()));
            System.out.println("Main_Indexing1 " + shre1);
            // The share prefix is tested before any keyword, so a shared message that contains a
            // word such as "story" still goes to the share screen. For example,
            // "share:Hello%20there" gives shre2 "Hello there".
            if (shre1.equals("share:")) {
                String shre2 = "";
                try {
                    // Everything after "share:" is URL-decoded, so "+" becomes a space and %XX
                    // escapes become characters. UTF-8 is always supported; a malformed % escape
                    // leaves the text after "share:" as it came.
                    shre2 = URLDecoder.decode(stt.substring(6), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    shre2 = stt.substring(6);
                }
                System.out.println("Main_Indexing1 " + shre2);
                Intent i = new Intent(Main_Indexing1.this, Share_Activity.class);
                // CLEAR_TOP removes any activities above an existing copy of the share screen in
                // its task, and NEW_TASK lets it start in a task of its own.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("message", shre2);
                i.putExtra("title", "Example App");
                startActivity(i);
                finish();
            } else if (stt.contains("date_view")) {
                // From here on each branch is chosen by contains, not by equality, and the first
                // match wins. The order of the tests therefore decides the target when a path
                // holds more than one keyword.
                prefs.putInt2(Main_Indexing1.this, "month_click", 0);
                Intent i = new Intent(Main_Indexing1.this, Temp_date_2.class);
                prefs.putInt2(Main_Indexing1.this, "adss_val", 0);
                // The date screen gets the string that AppUtils.formatDate(0) returns as its
                // clicked date, while the stored year is cleared; the month branch below clears
                // both instead.
                prefs.putString2(Main_Indexing1.this, "click_date1", "" + AppUtils.formatDate(0));
                prefs.putString2(Main_Indexing1.this, "click_year", "");
                startActivity(i);
                finish();
            } else if (stt.contains("month_view")) {
                Intent i = new Intent(Main_Indexing1.this, Temp_month_1.class);
                prefs.putInt2(Main_Indexing1.this, "adss_val", 0);
                prefs.putString2(Main_Indexing1.this, "click_date1", "");
                prefs.putString2(Main_Indexing1.this, "click_year", "");
                startActivity(i);
                finish();
            } else if (stt.contains("rasi_palan")) {
                // The network is checked before anything is written, so offline no preference
                // changes. finish() runs on both paths, so offline this link opens no screen and
                // only shows the alert.
                if (AppUtils.isNetworkAvailable(Main_Indexing1.this)) {
                    Intent i = new Intent(Main_Indexing1.this, Main_palan_telugu.class);
                    prefs.putString2(Main_Indexing1.this, "fess_title", "ರಾಶಿ ಭವಿಷ್ಯ");
                    prefs.putInt2(Main_Indexing1.this, "adss_val", 0);
                    prefs.putString2(Main_Indexing1.this, "click_date1", "");
                    prefs.putString2(Main_Indexing1.this, "click_year", "");
                    startActivity(i);
                } else {
                    AppUtils.showAlert(this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
                }
                finish();
            } else if (stt.contains("holidays_view")) {
                prefs.putString2(Main_Indexing1.this, "fess_title", "ಸರ್ಕಾರಿ ರಜಾ ದಿನಗಳು");
                // holidays_view and Muhurtham_view both open Main_others, and the three festival
                // keywords all open Main_others_1. Within each group only the stored title
                // differs.
                startActivity(new Intent(Main_Indexing1.this, Main_others.class));
                finish();
            } else if (stt.contains("hindu_festivals")) {
                prefs.putString2(Main_Indexing1.this, "fess_title", "ಹಿಂದೂ ಹಬ್ಬಗಳು");
                startActivity(new Intent(Main_Indexing1.this, Main_others_1.class));
                finish();
            } else if (stt.contains("muslim_festivals")) {
                prefs.putString2(Main_Indexing1.this, "fess_title", "ಮುಸ್ಲಿಂ ಹಬ್ಬಗಳು");
                startActivity(new Intent(Main_Indexing1.this, Main_others_1.class));
                finish();
            } else if (stt.contains("christian_festivals")) {
                prefs.putString2(Main_Indexing1.this, "fess_title", "ಕ್ರಿಶ್ಚಿಯನ್ ಹಬ್ಬಗಳು");
                startActivity(new Intent(Main_Indexing1.this, Main_others_1.class));
                finish();
            } else if (stt.contains("Muhurtham_view")) {
                prefs.putString2(Main_Indexing1.this, "fess_title", "ಮುಹೂರ್ತ");
                startActivity(new Intent(Main_Indexing1.this, Main_others.class));
                finish();
            } else if (stt.contains("child_name")) {
                prefs.putString2(Main_Indexing1.this, "fess_title", "ಮಕ್ಕಳ ಹೆಸರುಗಳು");
                startActivity(new Intent(Main_Indexing1.this, Main_Baby_Names.class));
                finish();
            } else if (stt.contains("palli_palan")) {
                prefs.putString2(Main_Indexing1.this, "fess_title", "ಹಲ್ಲಿ ಶಾಸ್ತ್ರ");
                startActivity(new Intent(Main_Indexing1.this, Kp_lists.class));
                finish();
            } else if (stt.contains("raasi_stone")) {
                prefs.putString2(Main_Indexing1.this, "fess_title", "ನವರತ್ನಗಳು");
                // Unlike the other branches, this one also puts title and message extras, both
                // empty, next to the stored title.
                Intent k = new Intent(Main_Indexing1.this, Webview_Activity1.class);
                k.putExtra("title", "");
                k.putExtra("message", "");
                startActivity(k);
                finish();
            } else if (stt.contains("ashtami_navami")) {
                prefs.putString2(Main_Indexing1.this, "fess_title", "ಅಷ್ಠಮಿ, ನವಮಿ");
                Calendar today = Calendar.getInstance();
                // The year comes from Calendar.getInstance(), so it follows the device's default
                // time zone, and it is stored as text. ashtami_navami and viratham_view open the
                // same Main_viratha screen and differ only in the stored title.
                prefs.putString2(Main_Indexing1.this, "fess_year", "" + today.get(Calendar.YEAR));
                startActivity(new Intent(Main_Indexing1.this, Main_viratha.class));
                finish();
            } else if (stt.contains("viratham_view")) {
                prefs.putString2(Main_Indexing1.this, "fess_title", "ವ್ರತಗಳು");
                Calendar today = Calendar.getInstance();
                prefs.putString2(Main_Indexing1.this, "fess_year", "" + today.get(Calendar.YEAR));
                startActivity(new Intent(Main_Indexing1.this, Main_viratha.class));
                finish();
            } else if (stt.contains("panchagam_view")) {
                prefs.putString2(Main_Indexing1.this, "fess_title", "ಗೌರಿ ಪಂಚಾಂಗ");
                Calendar today = Calendar.getInstance();
                prefs.putString2(Main_Indexing1.this, "fess_year", "" + today.get(Calendar.YEAR));
                startActivity(new Intent(Main_Indexing1.this, Main_panchagam.class));
                finish();
            } else if (stt.contains("pooja_store")) {
                if (AppUtils.isNetworkAvailable(Main_Indexing1.this)) {
                    // Both UseMe calls run before the splash screen starts. openProducts receives
                    // the whole stripped path, not just the keyword, so anything around
                    // "pooja_store" in the link reaches it too.
                    UseMe.insertValues(Main_Indexing1.this);
                    UseMe.openProducts(Main_Indexing1.this, stt, true);
                    Intent intent = new Intent(Main_Indexing1.this, DiyaActivitySplashScreen.class);
                    intent.putExtra("activity_from", "home");
                    startActivity(intent);
                } else {
                    AppUtils.showToast(this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
                }
                finish();
            } else if (stt.contains("pdfbook_store")) {
                // Five CommonUtils values are saved before MainProductView starts: the color code
                // stored at the top of onCreate, a campaign name, language "kn", category "0", and
                // the fully qualified name of Main_open as the parent activity.
                CommonUtils.saveColorCode(this, prefs.getString2(this, "color_codee"));
                CommonUtils.saveCampaign(this, "KANNADA_CALENDAR");
                CommonUtils.setAppLanguage(this, "kn");
                CommonUtils.saveCategoryValue(this, "0");
                CommonUtils.saveParentActivity(this, "brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open");
                startActivity(new Intent(Main_Indexing1.this, MainProductView.class));
                finish();
            } else if (stt.contains("dorvovia")) {
                String dups1 = prefs.getString2(Main_Indexing1.this, "color_codee");
                // The color is copied into the separate preference file "smart_tool_pref" under
                // the same key. commit writes synchronously, so the value is saved before
                // MainActivity is started.
                SharedPreferences sd = getSharedPreferences("smart_tool_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sd.edit();
                editor.putString("color_codee", dups1);
                editor.commit();
                startActivity(new Intent(Main_Indexing1.this, MainActivity.class));
                finish();
            } else if (stt.contains("jothidar")) {
                if (AppUtils.isNetworkAvailable(Main_Indexing1.this)) {
                    prefs.putString2(Main_Indexing1.this, "fess_title", "ಜ್ಯೋತಿಷಿಗಳು");
                    // sytaria_type separates the four branches that all open sytaria_main: "1"
                    // here, "2" sytaria, "3" vasthunibunar, "4" enkanithar.
                    prefs.putString2(Main_Indexing1.this, "sytaria_type", "1");
                    startActivity(new Intent(Main_Indexing1.this, sytaria_main.class));
                } else {
                    AppUtils.showToast(this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
                }
                finish();
            } else if (stt.contains("sytaria")) {
                if (AppUtils.isNetworkAvailable(Main_Indexing1.this)) {
                    prefs.putString2(Main_Indexing1.this, "fess_title", "ಪುರೋಹಿತರು");
                    prefs.putString2(Main_Indexing1.this, "sytaria_type", "2");
                    startActivity(new Intent(Main_Indexing1.this, sytaria_main.class));
                } else {
                    AppUtils.showToast(this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ ");
                }
                finish();
            } else if (stt.contains("vasthunibunar")) {
                if (AppUtils.isNetworkAvailable(Main_Indexing1.this)) {
                    prefs.putString2(Main_Indexing1.this, "fess_title", "ವಾಸ್ತುತಜ್ಞರ");
                    prefs.putString2(Main_Indexing1.this, "sytaria_type", "3");
                    startActivity(new Intent(Main_Indexing1.this, sytaria_main.class));
                } else {
                    AppUtils.showToast(this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
                }
                finish();
            } else if (stt.contains("enkanithar")) {
                if (AppUtils.isNetworkAvailable(Main_Indexing1.this)) {
                    prefs.putString2(Main_Indexing1.this, "fess_title", "ಸಂಖ್ಯಾಶಾಸ್ತ್ರಜ್ಞರ");

                    prefs.putString2(Main_Indexing1.this, "sytaria_type", "4");
                    startActivity(new Intent(Main_Indexing1.this, sytaria_main.class));
                } else {
                    AppUtils.showToast(this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
                }
                finish();
            } else if (stt.contains("vasthu_tips")) {
                prefs.putString2(Main_Indexing1.this, "fess_title", "ವಾಸ್ತು ಸಲಹೆಗಳು");
                // vasthu_tips and proverbs both open Viewpager_Activity_Vasthu and differ only by
                // the stored title; riddles below uses Viewpager_Activity.
                startActivity(new Intent(Main_Indexing1.this, Viewpager_Activity_Vasthu.class));
                finish();
            } else if (stt.contains("proverbs")) {
                prefs.putString2(Main_Indexing1.this, "fess_title", "ನಾಣ್ಣುಡಿಗಳು");
                startActivity(new Intent(Main_Indexing1.this, Viewpager_Activity_Vasthu.class));
                finish();
            } else if (stt.contains("riddles")) {
                prefs.putString2(Main_Indexing1.this, "fess_title", "ಒಗಟುಗಳು");
                startActivity(new Intent(Main_Indexing1.this, Viewpager_Activity.class));
                finish();
            } else if (stt.contains("story") && !stt.contains("today_history")) {
                if (AppUtils.isNetworkAvailable(Main_Indexing1.this)) {
                    startActivity(new Intent(Main_Indexing1.this, Main_story_artical.class));
                } else {
                    AppUtils.showToast(this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
                }
                finish();
            } else if (stt.contains("ifsc")) {
                if (AppUtils.isNetworkAvailable(Main_Indexing1.this)) {
                    // ifsc and fuel_rates open the same Main_policy screen and differ only by
                    // "web_value", which is 3 here and 2 below.
                    prefs.putInt2(Main_Indexing1.this, "web_value", 3);
                    startActivity(new Intent(Main_Indexing1.this, Main_policy.class));
                } else {
                    AppUtils.showToast(this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
                }
                finish();
            } else if (stt.contains("fuel_rates")) {
                if (AppUtils.isNetworkAvailable(Main_Indexing1.this)) {
                    prefs.putInt2(Main_Indexing1.this, "web_value", 2);
                    startActivity(new Intent(Main_Indexing1.this, Main_policy.class));
                } else {
                    AppUtils.showToast(this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
                }
                finish();
            } else if (stt.contains("article")) {
                if (AppUtils.isNetworkAvailable(Main_Indexing1.this)) {
                    startActivity(new Intent(Main_Indexing1.this, Main_story.class));
                } else {
                    AppUtils.showToast(this, "ఇంటర్నెట్ కనెక్షన్ తనిఖీ చేయండి ");
                }
                finish();
            } else if (stt.contains("old_noti")) {
                if (AppUtils.isNetworkAvailable(Main_Indexing1.this)) {
                    startActivity(new Intent(Main_Indexing1.this, old_noti.class));
                } else {
                    AppUtils.showToast(this, "ఇంటర్నెట్ కనెక్షన్ తనిఖీ చేయండి ");
                }
                finish();
            } else if (stt.contains("saved_noti")) {
                startActivity(new Intent(Main_Indexing1.this, Noti_Mark.class));
                finish();
            } else if (stt.contains("kalam")) {
                prefs.putString2(Main_Indexing1.this, "fess_title", "ರಾಹುಕಾಲ,ಗುಳಿಕಕಾಲ");
                startActivity(new Intent(Main_Indexing1.this, Main_kalangal.class));
                finish();
            } else if (stt.contains("today_history")) {
                if (AppUtils.isNetworkAvailable(Main_Indexing1.this)) {
                    // Both event selections are reset before MainEvent starts: "eve_select" to 0
                    // and "event_dateeee" to empty.
                    prefs.putInt2(Main_Indexing1.this, "eve_select", 0);
                    prefs.putString2(Main_Indexing1.this, "event_dateeee", "");
                    startActivity(new Intent(Main_Indexing1.this, MainEvent.class));
                } else {
                    AppUtils.showToast(this, "ఇంటర్నెట్ కనెక్షన్ తనిఖీ చేయండి ");
                }
                finish();

            } else {
                prefs.putInt2(getApplicationContext(), "open_dia2", 1);
                Intent in = new Intent(Main_Indexing1.this, Main_open.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                finish();
            }

        } else {
            // The flag is written through the application context, unlike the branches above.
            // Main_open then starts with NEW_TASK and CLEAR_TOP, so any activities above an
            // existing copy of it in its task are cleared.
            prefs.putInt2(getApplicationContext(), "open_dia2", 1);
            Intent in = new Intent(Main_Indexing1.this, Main_open.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
            finish();
        }
    }
}
