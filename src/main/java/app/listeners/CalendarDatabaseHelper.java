/*
 * Serves raw SQL queries from a database file named kannada_calendar that ships prebuilt in the
 * app's assets. Callers run copyDatabaseFromAssets to overwrite the on-disk file with the asset
 * copy, then read through query. The file path is held in a static field that each constructor
 * sets, so all instances share it.
 */
package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

public class CalendarDatabaseHelper extends android.database.sqlite.SQLiteOpenHelper {
    public static String databasePath = "";
    public static android.database.sqlite.SQLiteDatabase database;
    public final Context context;
    public Cursor lastCursor;

    /**
     * Left empty because no tables are created here; the schema arrives with the copied asset
     * file.
     */
    @Override
    public void onCreate(android.database.sqlite.SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public CalendarDatabaseHelper(Context context) {
        super(context, "kannada_calendar", null, 1);
        databasePath = context.getDatabasePath("kannada_calendar").getPath();
        this.context = context;
    }

    // Replaces the database file with the copy bundled in the assets
    public void copyDatabaseFromAssets() {
        java.io.File dbFile = new java.io.File(databasePath);
        if (dbFile.exists()) {
            dbFile.delete();
        }
        // Opening and closing once makes SQLiteOpenHelper create the databases directory, so the
        // FileOutputStream below has a directory to write into.
        getReadableDatabase();
        close();
        try {
            java.io.InputStream inputStream = context.getAssets().open("kannada_calendar");
            java.io.OutputStream outputStream = new java.io.FileOutputStream(databasePath);

            int readBytes;
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read returns -1 at the end of the stream. For example, a
            // 2500-byte asset takes writes of 1024, 1024 and 452 bytes.
            while ((readBytes = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, readBytes);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            Log.e("DataBaseHelper", "createDatabase database created");
        } catch (java.io.IOException e) {
            // Any IOException while opening, reading or writing becomes an Error, which ordinary
            // catch (Exception) handlers do not intercept.
            throw new Error("ErrorCopyingDataBase");
        }
    }

    /**
     * Runs the SQL with no bind arguments and keeps the cursor in lastCursor as well as returning
     * it; nothing here closes it.
     */
    public Cursor query(String sql) {
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        lastCursor = cursor;
        return cursor;
    }

    @Override
    public synchronized void close() {
        android.database.sqlite.SQLiteDatabase db = database;
        if (db != null) {
            db.close();
        }
        super.close();
    }
}
