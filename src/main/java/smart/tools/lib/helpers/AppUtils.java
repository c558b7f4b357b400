package smart.tools.lib.helpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Static helpers of the smart tools: the theme colour ("color_codee" in "smart_tool_pref", copied
 * in by Main_Indexing1), messages, the loading dialog, two-digit padding, sharing texts and links.
 */
public class AppUtils {

    /** The dialog last made by createLoadingDialog; screens dismiss it when their work ends. */
    public static ProgressDialog loadingDialog;
    public static ProgressDialog progressDialog;

    /** The colour chosen in the calendar, navy until one is chosen or when it does not parse. */
    public static int getThemeColor(Context context) {
        String code = new AdHelper().getString(context, "color_codee");
        try {
            return Color.parseColor(code);
        } catch (RuntimeException e) {
            return Color.parseColor("#295FAA");
        }
    }

    public static int getToolbarColor(Context context) {
        return getThemeColor(context);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Makes the loading dialog, keeps it in loadingDialog and returns it for the caller to show. */
    public static ProgressDialog createLoadingDialog(Activity activity, String message, Boolean cancelable) {
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        progressDialog = loadingDialog;
        return loadingDialog;
    }

    /** Zero-pads a one-digit number: "5" becomes "05". */
    public static String formatDigits(String value) {
        return value.length() == 1 ? "0" + value : value;
    }

    /** Hour and minute as "hh:mm AM/PM". */
    public static String formatTime(int hour, int minute) {
        String half = hour < 12 ? "AM" : "PM";
        int h = hour % 12 == 0 ? 12 : hour % 12;
        return formatDigits("" + h) + ":" + formatDigits("" + minute) + " " + half;
    }

    /** The app's name, the subject of every share. */
    public static String getShareSubject(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The app's store link, appended to shared texts. */
    public static String getShareFooter(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static String getShareText(Context context) {
        return getShareSubject(context) + "\n" + getShareFooter(context);
    }

    /** Tells the tool site which app sent the user: the package name. */
    public static String getSourceName(Context context) {
        return context.getPackageName();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens a link outside the app, in the browser or the app that handles it. */
    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
