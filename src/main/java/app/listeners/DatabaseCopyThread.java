/*
 * Copies the bundled calendar database out of the app's assets on a background thread. It opens
 * the copy once, then records in preferences that the move is done for the current version code.
 * The Handler passed in gets an empty message when the work finishes or an Exception stops it.
 */
package app.listeners;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlarmManager_eve;

public class DatabaseCopyThread extends Thread {

    public final AlarmManager_eve manager;
    public final Handler handler;

    public DatabaseCopyThread(AlarmManager_eve manager, Handler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");

            final Context context = manager.context;
            CalendarDatabaseHelper myDbHelper = new CalendarDatabaseHelper(context);


            try {
                myDbHelper.copyDatabaseFromAssets();
            } catch (Error ioe) {
                Log.e("DataAdapter", ioe.toString() + "  UnableToCreateDatabase");
                // An Error is not caught by the outer catch (Exception). It ends the thread
                // without the handler message and without setting the preference flags.
                throw new Error("UnableToCreateDatabase");
            }
            try {
                CalendarDatabaseHelper.database = SQLiteDatabase.openDatabase(CalendarDatabaseHelper.databasePath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
                myDbHelper.close();
                myDbHelper.getReadableDatabase();
            } catch (SQLException sqle) {
                Log.e("DataAdapter", "open >>" + sqle.toString());

                // SQLException is unchecked and the outer catch handles it. The handler still
                // fires, but the flags below stay unset.
                throw sqle;
            }
            myDbHelper.close();


            // The key includes the version code, so version 12 writes DB_MOVE_neww12. A later
            // version therefore finds its own flag unset.
            AlarmManager_eve.prefs.putInt2(manager.context, "DB_MOVE_neww" + AppUtils.getVersionCode(manager.context), 1);
            AlarmManager_eve.prefs.putInt2(manager.context, "DB_MOVE_YES", 1);

            System.out.println("feedback_update_thread ends");
        } catch (Exception e) {
        }

        handler.sendEmptyMessage(0);
    }
}
