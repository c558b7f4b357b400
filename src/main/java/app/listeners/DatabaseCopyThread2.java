/*
 * Copies the calendar database out of the app assets on a background thread, opens it into the
 * static CalendarDatabaseHelper.database, and marks the move as done in prefs. Unless the copy
 * throws an Error, the thread then sends empty message 0 to the handler so the waiting side can
 * continue, whether or not the earlier steps worked.
 */
package app.listeners;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AppWidget;

public class DatabaseCopyThread2 extends Thread {
    public final Handler handler;
    public final AppWidget widget;

    public DatabaseCopyThread2(AppWidget widget2, Handler handler2) {
        this.widget = widget2;
        this.handler = handler2;
    }

    @Override
    public void run() {
        try {
            System.out.println("===== db feedback_update_thread starts");
            CalendarDatabaseHelper calendarDatabaseHelper = new CalendarDatabaseHelper(this.widget.context);
            try {
                // An Error here is logged and rethrown as a new Error. The outer catch of
                // Exception does not take it, so the run ends with no prefs flags and no handler
                // message.
                calendarDatabaseHelper.copyDatabaseFromAssets();
            } catch (Error e) {
                Log.e("DataAdapter", e.toString() + "  UnableToCreateDatabase");
                throw new Error("UnableToCreateDatabase");
            }
            try {
                // SQLException is a runtime exception, so after the rethrow below the outer catch
                // takes it. The prefs flags stay unset, but message 0 is still sent.
                CalendarDatabaseHelper.database = SQLiteDatabase.openDatabase(CalendarDatabaseHelper.databasePath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
                calendarDatabaseHelper.close();
                calendarDatabaseHelper.getReadableDatabase();
            } catch (SQLException e2) {
                Log.e("DataAdapter", "open >>" + e2.toString());
                throw e2;
            }
            calendarDatabaseHelper.close();
            // The key carries the version code, so the flag is kept per app version. For example,
            // version code 12 gives "DB_MOVE_neww12", while DB_MOVE_YES is one flag shared by all
            // versions.
            this.widget.prefs.putInt(this.widget.context, "DB_MOVE_neww" + AppUtils.getVersionCode(this.widget.context), 1);
            this.widget.prefs.putInt(this.widget.context, "DB_MOVE_YES", 1);
            System.out.println("===== db feedback_update_thread ends");
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        this.handler.sendEmptyMessage(0);
    }
}
