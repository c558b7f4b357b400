package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listeners.PrefsHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test input for the almanac screens: the "kannada_calendar" database file in the app's database
 * path (which the screens read without copying the asset) and the pref_kannada settings that
 * Main_Indexing1 writes before opening a screen.
 */
final class AlmanacDb {
    private AlmanacDb() {
    }

    /** Creates the database with the given statements (tables and rows a test needs). */
    static void create(String... sql) {
        Application app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("kannada_calendar");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String s : sql) {
            db.execSQL(s);
        }
        db.close();
        pref("color_codee", "#295FAA");
    }

    static void pref(String key, String value) {
        new PrefsHelper().putString2(RuntimeEnvironment.getApplication(), key, value);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the given year in the screen's year spinner, as the user would. */
    static void chooseYear(android.app.Activity screen, String year) {
        android.widget.Spinner spinner = screen.findViewById(R.id.spin_year);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(year)) {
                spinner.setSelection(i);
            }
        }
        idle();
    }

    /** The view of the page the screen's pager shows (the adapter's primary item). */
    static View page(androidx.fragment.app.FragmentActivity screen) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isMenuVisible() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The texts of all shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
