/*
 * Static helpers for the store screens: checking installed packages and connectivity, saving
 * settings, opening URLs, reading app meta-data, setting the locale, and showing toasts and
 * progress dialogs. The progressDialog field is shared state: showProgressDialog sets it, and
 * PaymentOrderResultRunnable dismisses it once an order response is handled. getThemeColor reads
 * the string that saveColorCode writes, and getMainActivityClass can fall back to the name stored
 * by saveParentActivity.
 */
package quadevik.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.text.util.TextUtil;

import java.util.Locale;

/**
 * Static helpers shared by the store screens. Stored settings live in the private
 * "quadevik_lib_pref" preferences file.
 */
public class CommonUtils {
    /**
     * Holds only the dialog from the latest showProgressDialog call; each call replaces it, so
     * only that dialog can be dismissed through this field.
     */
    public static ProgressDialog progressDialog;
    /**
     * Last language code passed to setAppLanguage; empty until that method runs.
     */
    public static String language = "";

    /**
     * Returns true exactly when getPackageInfo finds the package, and false when it throws
     * NameNotFoundException.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * commit() writes synchronously before returning; its success flag is ignored.
     */
    public static void saveParentActivity(Context context, String name) {
        SharedPreferences.Editor editor;
        editor = context.getSharedPreferences("quadevik_lib_pref", Context.MODE_PRIVATE).edit();
        editor.putString("PDF_STORE_LIB_OPEN_TO_PARENT_ACTIVITY", name);
        editor.commit();
    }

    /**
     * Tries a Custom Tabs style VIEW intent first and falls back to a plain browsable VIEW intent.
     * If neither finds a handler, nothing opens and only stack traces are printed.
     */
    public static void openCustomTab(Context context, String customTabUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", ActivityOptions.makeCustomAnimation(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle());
            // Under the Custom Tabs protocol, the session extra, even with a null binder, marks
            // the intent as a custom-tab request for a supporting browser.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Bundle extra = new Bundle();
            intent.putExtras(extra);
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            intent.setData(Uri.parse(customTabUrl));
            ContextCompat.startActivity(context, intent, null);
        } catch (ActivityNotFoundException | NullPointerException e) {
            e.printStackTrace();
            try {
                Intent browse_intent = new Intent();
                browse_intent.setAction(Intent.ACTION_VIEW);
                browse_intent.addCategory(Intent.CATEGORY_BROWSABLE);
                browse_intent.setData(Uri.parse(customTabUrl));
                context.startActivity(browse_intent);
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * The class name comes from the manifest meta-data key. The saved parent-activity preference
     * is used only when the app's own package lookup fails.
     */
    public static Class getMainActivityClass(Context mContext) {
        StringBuilder builder = TextUtil.createBuilderOf("");
        String full_path;
        try {
            ApplicationInfo ai = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            // If the key is absent, getString returns null and the builder appends "null", so
            // Class.forName fails and null is returned.
            full_path = ai.metaData.getString("com.brinoria.pdf_store.QUADEVIK_MAIN_CLASS");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            full_path = "" + mContext.getSharedPreferences("quadevik_lib_pref", Context.MODE_PRIVATE)
                    .getString("PDF_STORE_LIB_OPEN_TO_PARENT_ACTIVITY", "");
        }
        Class className = null;
        try {
            // Callers must handle a null result whenever the name does not resolve to a loadable
            // class.
            className = Class.forName(builder.append(full_path).toString());
        } catch (ClassNotFoundException e) {
            // unknown class name: null is returned
        }
        return className;
    }

    /**
     * Wraps the manifest referrer value as "pdf/<value>/"; a value of "abc" gives "pdf/abc/", and
     * a failed package lookup gives "pdf/none/".
     */
    public static String getUpiReferrerPath(Context mContext) {
        String UPI_REFERRER = "none";
        try {
            ApplicationInfo ai = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            UPI_REFERRER = ai.metaData.getString("com.brinoria.pdf_store.UPI_REFERRER");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            UPI_REFERRER = "none";
        }
        UPI_REFERRER = "pdf/" + UPI_REFERRER + "/";
        return UPI_REFERRER;
    }

    /**
     * Falls back to "#6FBF00" when no color is saved. A saved string that Color.parseColor cannot
     * read throws IllegalArgumentException.
     */
    public static int getThemeColor(Context context) {
        if (context.getSharedPreferences("quadevik_lib_pref", Context.MODE_PRIVATE).getString("PDF_STORE_LIB_color_code", "").equals(""))
            return Color.parseColor("#6FBF00");
        else
            return Color.parseColor(context.getSharedPreferences("quadevik_lib_pref", Context.MODE_PRIVATE).getString("PDF_STORE_LIB_color_code", ""));
    }

    /**
     * Counts only cellular or Wi-Fi as available, so a network on any other transport returns
     * false, as does a null ConnectivityManager.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // API 23 and later checks the capabilities of the active network; older versions check the
        // legacy active network type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                }
                return false;
            }
        } else {
            if (connectivityManager != null) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                return activeNetwork != null && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
            }
        }
        return false;
    }

    /**
     * Creates and configures the dialog without showing it, so the caller must call show().
     * Storing it in the static field lets PaymentOrderResultRunnable dismiss it.
     */
    public static ProgressDialog showProgressDialog(Context c, String message, Boolean cancel) {
        progressDialog = new ProgressDialog(c);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancel);
        return progressDialog;
    }

    /**
     * Sets the JVM default locale and updates this activity's resource configuration, so resources
     * loaded afterwards use the new language.
     */
    public static void setAppLanguage(Activity context, String lang) {
        language = lang;
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void saveCampaign(Context context, String campaign) {
        SharedPreferences.Editor editor;
        editor = context.getSharedPreferences("quadevik_lib_pref", Context.MODE_PRIVATE).edit();
        editor.putString("PDF_STORE_LIB_campaign", campaign);
        editor.commit();
    }

    public static void saveCategoryValue(Context context, String categoryValue) {
        SharedPreferences.Editor editor;
        editor = context.getSharedPreferences("quadevik_lib_pref", Context.MODE_PRIVATE).edit();
        editor.putString("PDF_STORE_LIB_category_value", categoryValue);
        editor.commit();
    }

    /**
     * The value must be a string Color.parseColor accepts, such as "#FF0000", because
     * getThemeColor parses it directly.
     */
    public static void saveColorCode(Context context, String colorCode) {
        SharedPreferences.Editor editor;
        editor = context.getSharedPreferences("quadevik_lib_pref", Context.MODE_PRIVATE).edit();
        editor.putString("PDF_STORE_LIB_color_code", colorCode);
        editor.commit();
    }

    public static void showToast(Context context, String message) {
        // Prefixing "" turns a null message into the text "null" rather than failing.
        Toast toast = Toast.makeText(context, "" + message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
