package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.widget.RemoteViews;

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.DatabaseCopyThread2;
import app.listeners.PrefsHelper;
import app.listeners.WidgetUpdateHandler;

/**
 * Home-screen widget showing today's entry of the calendar (the main_table row whose date is
 * AppUtils.getDateString(0)). When this app version has not yet copied the bundled calendar
 * database into place, the copy runs first on DatabaseCopyThread2 and WidgetUpdateHandler updates
 * the widgets afterwards.
 */
public class AppWidget extends AppWidgetProvider {
    public Context context;
    public PrefsHelper prefs;
    public int[] widgetIds;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.context = context;
        this.prefs = new PrefsHelper();
        this.widgetIds = appWidgetIds;
        if (prefs.getInt(context, "DB_MOVE_neww" + AppUtils.getVersionCode(context)) == 0) {
            new DatabaseCopyThread2(this, new WidgetUpdateHandler(this, Looper.getMainLooper())).start();
        } else {
            for (int widgetId : appWidgetIds) {
                updateWidget(context, widgetId);
            }
        }
    }

    /** Fills one widget with today's date, weekday and the Kannada year, month and paksha. */
    public void updateWidget(Context context, int widgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);
        CalendarDatabaseHelper dbHelper = new CalendarDatabaseHelper(context);
        try {
            Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
                    "select day,month,year,weekday,kannada_year_name,kannada_month,paksha from main_table where date = ?",
                    new String[]{AppUtils.getDateString(0)});
            if (cursor.moveToFirst()) {
                views.setTextViewText(R.id.widget_date, cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(2));
                views.setTextViewText(R.id.widget_day, cursor.getString(3));
                views.setTextViewText(R.id.widget_text, cursor.getString(4) + ", " + cursor.getString(5) + ", " + cursor.getString(6));
            }
            cursor.close();
        } catch (Exception e) {
            // Without the calendar database the widget keeps its last text.
            e.printStackTrace();
        } finally {
            dbHelper.close();
        }
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
    }
}
