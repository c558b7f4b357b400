/*
 * Opens the notes SQLite database at schema version 1 and creates its tc_notes table, where SQLite
 * fills the timestamp column with the current local time whenever an insert omits it.
 */
package app.notes.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NotesDbHelper extends SQLiteOpenHelper {
    public NotesDbHelper(Context context) {
        super(context, "MYDB_NOTES", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createtable = "CREATE TABLE tc_notes(id INTEGER PRIMARY KEY AUTOINCREMENT,note TEXT,desc TEXT,timestamp DATETIME NOT NULL DEFAULT (datetime(CURRENT_TIMESTAMP, 'localtime')))";
        db.execSQL(createtable);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table first, so every stored note is lost before the same
        // schema is recreated.
        db.execSQL("DROP TABLE IF EXISTS tc_notes");
        String createTableNotes = "CREATE TABLE tc_notes(id INTEGER PRIMARY KEY AUTOINCREMENT,note TEXT,desc TEXT,timestamp DATETIME NOT NULL DEFAULT (datetime(CURRENT_TIMESTAMP, 'localtime')))";
        db.execSQL(createTableNotes);
    }
}
