package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import app.listeners.CalendarDatabaseHelper;

/** Test input: the asset calendar database copied into place, plus rows a test writes into it. */
final class CalendarData {
    private CalendarData() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Copies the asset database to the app's database path, as the app does on first start. */
    static void install() {
        new CalendarDatabaseHelper(context()).copyDatabaseFromAssets();
    }

    /** Runs one statement on the installed calendar database. */
    static void exec(String sql, Object... args) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context().getDatabasePath("kannada_calendar").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL(sql, args);
        db.close();
    }

    /** Adds a note for a date to the private notes database. */
    static void addNote(String date, int isremaind) {
        SQLiteDatabase db = context().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
        db.execSQL("insert into notes (des,date,time,isremaind,isclose) values ('x',?,'9:0',?,0)", new Object[]{date, isremaind});
        db.close();
    }

    static void pref(String key, String value) {
        new app.listeners.PrefsHelper().putString2(context(), key, value);
    }
}
