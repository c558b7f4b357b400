package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper over the app's private "myDB" database, which holds the notes table. The screens open
 * myDB directly, leaving its version at 0, so the first open through this helper runs onCreate,
 * which makes the same table with CREATE TABLE IF NOT EXISTS.
 */
public class MessageRunnable extends SQLiteOpenHelper {

    public MessageRunnable(Context context) {
        super(context, "myDB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Runs a SELECT and returns its cursor. */
    public Cursor query(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    /** Runs a statement that returns nothing, such as UPDATE or DELETE. */
    public void execute(String sql) {
        getWritableDatabase().execSQL(sql);
    }
}
