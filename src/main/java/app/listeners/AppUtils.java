package app.listeners;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Locale;

/**
 * The calendar's shared helpers: theme colour, network state, messages, dialogs, links, dates and
 * the app's version. Preferences are read from "pref_kannada" through PrefsHelper.
 */
public class AppUtils {

    /** The dialog last made by createLoadingDialog; screens dismiss it when loading ends. */
    public static ProgressDialog progressDialog;

    /** The colour chosen in color_Activity ("color_codee"), navy until one is chosen. */
    public static int getThemeColor(Context context) {
        String code = new PrefsHelper().getString2(context, "color_codee");
        return Color.parseColor(code.isEmpty() ? "#295FAA" : code);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** Ads are shown only when they were not removed by a purchase and the device is online. */
    public static boolean canShowAds(Context context) {
        return !new PrefsHelper().getBooleanDefaultFalse(context, "add_remove") && isNetworkAvailable(context);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showToastLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showAlert(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }

    /** Makes the loading dialog, keeps it in progressDialog and returns it for the caller to show. */
    public static ProgressDialog createLoadingDialog(Context context, String message, Boolean cancelable) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    /** Opens a link outside the app, in the browser or the app that handles it. */
    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        openLink(context, url);
    }

    /** Zero-pads a one-digit number: "5" becomes "05". */
    public static String padTwoDigits(String value) {
        return value.length() == 1 ? "0" + value : value;
    }

    /** Hour and minute as "hh:mm AM/PM". */
    public static String formatTime(int hour, int minute) {
        String half = hour < 12 ? "AM" : "PM";
        int h = hour % 12 == 0 ? 12 : hour % 12;
        return padTwoDigits("" + h) + ":" + padTwoDigits("" + minute) + " " + half;
    }

    /** The date `days` days from today as d/M/yyyy, the form of main_table.date. */
    public static String getDateString(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c.get(Calendar.DATE) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
    }

    public static String formatDate(int days) {
        return getDateString(days);
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAppVersion(Context context) {
        return "" + getVersionCode(context);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getRegion(Context context) {
        return Locale.getDefault().getCountry();
    }

    // calendar pages


    /** The grid column of a main_table weekday: Sunday 0 ... Saturday 6; an unknown name gives 0. */
    public static int getWeekdayIndex(String weekday) {
        for (int i = 0; i < titles.length; i++) {
            if (titles[i].equalsIgnoreCase(weekday.trim())) {
                return i;
            }
        }
        return 0;
    }

    /** `count` empty strings: the blank cells that pad the month grid. */
    public static String[] createEmptyArray(int count) {
        String[] cells = new String[count];
        java.util.Arrays.fill(cells, "");
        return cells;
    }

    /** The elements of `first` followed by those of `second`. */
    public static String[] concatArrays(String[] first, String[] second) {
        String[] joined = java.util.Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    /** A main_table month name as its number 1..12 (0 when the name is unknown). */
    public static int toMonthNumber(String monthName) {
        for (int i = 0; i < months.length; i++) {
            if (months[i].equals(monthName.trim())) {
                return i + 1;
            }
        }
        return 0;
    }

    /** A main_table month name as the unpadded month number of a d/M/yyyy date ("3" for March). */
    public static String formatMonth(String monthName) {
        return "" + toMonthNumber(monthName);
    }

    /**
     * Shows the planets' transit (kocharam) of `date` from the calendar database in the day
     * page's web view, headings in the theme colour `color`. A date without a row shows nothing.
     */
    public static void loadKocharam(CalendarDatabaseHelper dbHelper, brinoria.kannada.calendar.panchanga.horoscope.rashiphala.RichEditor1 editor, String date, String color) {
        String text = "";
        android.database.Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
                "select kocharam from kocharam where date = ?", new String[]{date});
        if (cursor.moveToFirst() && cursor.getString(0) != null) {
            text = cursor.getString(0);
        }
        cursor.close();
        String html = "<html><head><meta charset=\"utf-8\"><style>body{margin:8px;color:#000000}"
                + "b,h1,h2,h3,h4{color:" + color + "}</style></head><body>" + text + "</body></html>";
        editor.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    // almanac lists
    /** Month names as main_table.month stores them, January first. */
    public static final String[] months = {"ಜನವರಿ", "ಫೆಬ್ರವರಿ", "ಮಾರ್ಚ್", "ಏಪ್ರಿಲ್", "ಮೇ", "ಜೂನ್",
            "ಜುಲೈ", "ಆಗಸ್ಟ್", "ಸೆಪ್ಟೆಂಬರ್", "ಅಕ್ಟೋಬರ್", "ನವೆಂಬರ್", "ಡಿಸೆಂಬರ್"};

    /** The month tabs: one per month, the same text as main_table.month. */
    public static final String[] monthNames = months;

    /**
     * The weekday tabs, Sunday first (tab = Calendar.DAY_OF_WEEK - 1); the same text as the
     * weekday column of kalangal, gowri_panchangam and ora_table.
     */
    public static final String[] titles = {"ಭಾನುವಾರ", "ಸೋಮವಾರ", "ಮಂಗಳವಾರ", "ಬುಧವಾರ", "ಗುರುವಾರ",
            "ಶುಕ್ರವಾರ", "ಶನಿವಾರ"};

    /** The years main_table holds, oldest first, as text. */
    public static String[] getYearList(CalendarDatabaseHelper db) {
        android.database.Cursor cursor = db.query("select DISTINCT year from main_table order by year");
        String[] years = new String[cursor.getCount()];
        for (int i = 0; i < years.length; i++) {
            cursor.moveToPosition(i);
            years[i] = cursor.getString(0);
        }
        cursor.close();
        return years;
    }

    /** The years the year spinners offer: the same list as getYearList. */
    public static String[] getYears(CalendarDatabaseHelper db) {
        return getYearList(db);
    }

    // notes and reminders

    /** Adds a note to the notes table as open (isclose 0). */
    public static void insertNote(android.database.sqlite.SQLiteDatabase db, String des, String date, String time, String day, String month, String year, String isremaind) {
        db.execSQL("insert into notes (des,date,time,day,month,year,isremaind,isclose) values (?,?,?,?,?,?,?,?)",
                new Object[]{des, date, time, day, month, year, isremaind, "0"});
    }

    /** Rewrites the note with this id; an edited note is open again (isclose 0). */
    public static void updateNote(android.database.sqlite.SQLiteDatabase db, String des, String id, String time, String day, String month, String year, String isremaind, String date) {
        db.execSQL("update notes set des=?,date=?,time=?,day=?,month=?,year=?,isremaind=?,isclose=? where id=?",
                new Object[]{des, date, time, day, month, year, isremaind, "0", id});
    }

    /** The id of the newest note with this date, time and text, or 0 when there is none. */
    public static int findNoteId(Context context, android.database.sqlite.SQLiteDatabase db, String date, String time, String des) {
        android.database.Cursor cursor = db.rawQuery("select id from notes where date=? and time=? and des=? order by id desc limit 1",
                new String[]{date, time, des});
        int id = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return id;
    }

    /** Replaces Kannada digits (೦..೯) with 0..9 and leaves every other character as it is. */
    public static String toEnglishDigits(String value) {
        StringBuilder out = new StringBuilder(value.length());
        for (char ch : value.toCharArray()) {
            out.append(ch >= '\u0CE6' && ch <= '\u0CEF' ? (char) ('0' + (ch - '\u0CE6')) : ch);
        }
        return out.toString();
    }


    /** A main_table month name as 1..12; a month already given as digits is read as a number. */
    public static int parseMonthNumber(String month) {
        int number = toMonthNumber(month);
        return number != 0 ? number : Integer.parseInt(toEnglishDigits(month.trim()));
    }

    // D
    /** A server date "yyyy-MM-dd" as dd-MM-yyyy; other text is returned as it is. */
    public static String formatDate(String date) {
        String[] parts = date.split("-");
        return parts.length == 3 ? parts[2] + "-" + parts[1] + "-" + parts[0] : date;
    }

    /** Hides the soft keyboard opened for view. */
    public static void hideKeyboard(Context context, android.view.View view) {
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Puts the cursor into editText and opens the soft keyboard for it. */
    public static void focusInput(android.app.Activity activity, android.widget.EditText editText) {
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /** Opens a PDF address in the app that shows PDFs (or the browser). */
    public static void openPdf(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            openLink(context, url);
        }
    }

    /** Downloads a file into the public Downloads folder through the system's download manager. */
    public static void downloadFile(Context context, String url) {
        Uri uri = Uri.parse(url);
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(uri);
        request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        showToast(context, "Downloading...");
    }
}
