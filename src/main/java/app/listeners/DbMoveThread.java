/*
 * Copies the bundled database out of assets on a background thread, then opens the copied file. It
 * then opens and closes it once more through the helper and sets two preference flags marking the
 * move as done, one of them keyed by the app version. It then sends an empty message so the
 * waiting handler can continue.
 */
package app.listeners;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlarmManager_morn;

public class DbMoveThread extends Thread {
    public final AlarmManager_morn alarm;
    public final Handler handler;

    public DbMoveThread(AlarmManager_morn alarm, Handler handler) {
        this.alarm = alarm;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");

            // Copy the bundled database, then open it once so it is in place
            CalendarDatabaseHelper myDbHelper;
            myDbHelper = new CalendarDatabaseHelper(alarm.context);
            try {
                myDbHelper.copyDatabaseFromAssets();
            } catch (Error ioe) {
                Log.e("DataAdapter", ioe.toString() + "  UnableToCreateDatabase");
                // An Error is not caught by the outer Exception handler, so a failed copy ends the
                // thread with no flags set and no message sent to the handler.
                throw new Error("UnableToCreateDatabase");
            }
            try {
                CalendarDatabaseHelper.database = SQLiteDatabase.openDatabase(CalendarDatabaseHelper.databasePath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
                myDbHelper.close();
                myDbHelper.getReadableDatabase();
            } catch (SQLException sqle) {
                Log.e("DataAdapter", "open >>" + sqle.toString());
                throw sqle;
            }
            myDbHelper.close();

            // Reached only when the copy and the open both succeed, since any exception jumps past
            // these writes to the outer catch.
            AlarmManager_morn.preferences.putInt(alarm.context, "DB_MOVE_neww" + AppUtils.getAppVersion(alarm.context), 1);
            AlarmManager_morn.preferences.putInt(alarm.context, "DB_MOVE_YES", 1);


            System.out.println("feedback_update_thread ends");
        } catch (Exception e) {
        }
        handler.sendEmptyMessage(0);
    }
}
