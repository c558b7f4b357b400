/*
 * Static helpers used across the library for checks, dark-mode detection, opening URLs, manifest
 * meta-data, a small SQLite store, network state, time formatting, toasts, deep links and a custom
 * share list. Most helpers read or write DiyaSharedPreference values through the shared static
 * diyaSharedPreference. insertValues creates the wishlist and addtocart tables that getId reads,
 * and seeds the USER_LANGUAGE, USER_APP and USER_APP_OPEN_FROM_ACTIVITY values that later lookups
 * fall back to, so it is meant to run first. The share flow goes from shareDialog, which rewrites
 * the text, to the static listApp filled by showAllShareApp, shown by MyAdapter, and on to share
 * for the tapped entry.
 */
package brinoria.diya_library;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import brinoria.diya_library.activity.DiyaProductView;

// single - product.php?pro_id=100 & c=effate & lang=1&s=A&m=Banner
public class UseMe {

    /**
     * Holds the dialog from the latest mProgress call; each call replaces it, so only the newest
     * dialog is reachable through this field.
     */
    public static ProgressDialog mProgress;
    /**
     * Shared preference helper used by the static methods below; openProducts creates its own
     * local instance instead.
     */
    public static DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
    public static boolean EmailValidation(String sEmail) {
        sEmail = sEmail.trim();
        Pattern pattern = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+\\.+[a-zA-Z0-9.-]+");
        Matcher matcher = pattern.matcher(sEmail);
        Log.e("email", "" + sEmail + matcher.matches());
        return matcher.matches();
    }

    public static Boolean isDarkModeOn_l(Context context) {
        // uiMode packs several flags, and the mask keeps only the night bits; an undefined night
        // mode falls through the switch and counts as light.
        int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                return false;
            case Configuration.UI_MODE_NIGHT_YES:
                return true;
        }
        return false;
    }

    /**
     * Tries a Custom Tab first; if no handler exists or a null surfaces, it falls back to a plain
     * browsable ACTION_VIEW intent. If the fallback also finds no activity it is only logged, so
     * the caller gets no signal either way.
     */
    public static void custom_tabs(Context ctx, String url) {
        System.out.println("== diya url " + url);
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // set exit animations
            builder.setExitAnimations(ctx, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

            // build custom tabs intent and launch the url
            CustomTabsIntent intent = builder.build();
            intent.launchUrl(ctx, Uri.parse(url));
        } catch (ActivityNotFoundException | NullPointerException e) {
            e.printStackTrace();
            System.out.println("Preview Error " + e.getMessage());
            try {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setData(Uri.parse(url));
                ctx.startActivity(i);
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
                System.out.println("Preview Error " + e1.getMessage());
            }
        }
    }

    /**
     * Reads a string from the application's manifest meta-data bundle; a missing key yields null
     * from Bundle.getString. Only when the package lookup throws do the three known keys get
     * hard-coded defaults, and any other key then gives "".
     */
    public static String getContentFromMetaData(Context context, String meta_url) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            Bundle aBundle = ai.metaData;
            // The key is trimmed before lookup, so stray spaces in the argument do not change the
            // result.
            System.out.println("==== meta data result : " + aBundle.getString(meta_url.trim()));
            return aBundle.getString(meta_url.trim());
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
            if (meta_url.equals("app_language_id_diya_store")) {
                return "1";
            } else if (meta_url.equals("app_source_name_diya_store")) {
                return "default_from_diya";
            } else if (meta_url.equals("app_upi_ref_name")) {
                return "SDS";
            }
        }

        return "";
    }

    /**
     * Returns a four-line label built from the Build constants, one field per line.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String brand = Build.BRAND;
        String product = Build.PRODUCT;
        return "Manufacturer : " + manufacturer +
                "\nModel : " + model +
                "\nBrand :" + brand +
                "\nProduct : " + product;
    }

    /**
     * Opens the private diya_database and joins column index 1 of every row in tblName with
     * commas; wishlist rows (1,5) and (2,9) give "5,9", and an empty table gives "". The table
     * must already exist, which insertValues ensures for wishlist and addtocart, and tblName goes
     * into the query text as is, so it must be a plain table name.
     */
    public static String getId(Context context, String tblName) {
        StringBuilder builder = new StringBuilder();
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase("diya_database", Context.MODE_PRIVATE, null);
        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + tblName, null);
        while (cursor.moveToNext()) {
            // The first row seeds the builder, so the result carries no leading comma.
            if (builder.length() == 0) {
                builder = new StringBuilder(cursor.getString(1));
            } else {
                builder.append(",");
                builder.append(cursor.getString(1));
            }
        }
        cursor.close();
        sqLiteDatabase.close();
        return (builder + "");
    }

    /**
     * Loads by reflection the class named in meta-data, or in the saved fallback from
     * get_app_name. A null name becomes the text "null" through concatenation, which Class.forName
     * cannot find, so the method returns null and callers must handle that.
     */
    public static Class getOpenActivity(Context context) {

        try {
            String get_app_name = get_app_name(context);
            String activity_name = "" + get_app_name;
            System.out.println("== diya activity : " + activity_name);
            Class<?> clazz = Class.forName(activity_name);
            return clazz;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static String getShareContentFromMetaData(Context context) {
        try {
            String metaDataName;
            // DIRECT_APP 0 picks the generic share text; any other value picks a per-language key
            // by USER_LANGUAGE, with "2", "3", "5" and "4" mapped to their own keys and anything
            // else, "1" included, to the english key.
            if (diyaSharedPreference.getInt(context, "DIRECT_APP") == 0) {
                metaDataName = "app_share_content_diya_store";
            } else {
                if (diyaSharedPreference.getString(context, "USER_LANGUAGE").trim().equals("2")) {
                    metaDataName = "app_share_content_diya_store_tamil";
                } else if (diyaSharedPreference.getString(context, "USER_LANGUAGE").trim().equals("3")) {
                    metaDataName = "app_share_content_diya_store_telugu";
                } else if (diyaSharedPreference.getString(context, "USER_LANGUAGE").trim().equals("5")) {
                    metaDataName = "app_share_content_diya_store_kanada";
                } else if (diyaSharedPreference.getString(context, "USER_LANGUAGE").trim().equals("4")) {
                    metaDataName = "app_share_content_diya_store_hindi";
                } else {
                    metaDataName = "app_share_content_diya_store_english";
                }
            }
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            Bundle aBundle = ai.metaData;

            // Returns null when the manifest has no entry for the chosen key.
            return aBundle.getString(metaDataName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "Shared by Example Shop";
        }
    }

    /**
     * Reads the main activity class name from meta-data; if the package lookup throws, it returns
     * the copy insertValues saved under USER_APP_OPEN_FROM_ACTIVITY, where a null preference value
     * becomes the text "null".
     */
    public static String get_app_name(Context context) {

        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            Bundle aBundle = ai.metaData;

            return aBundle.getString("brinoria.diya_library.DIYA_MAIN_CLASS");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            System.out.println("== diya USER_APP_OPEN_FROM_ACTIVITY : " + diyaSharedPreference.getString(context, "USER_APP_OPEN_FROM_ACTIVITY"));
            return "" + diyaSharedPreference.getString(context, "USER_APP_OPEN_FROM_ACTIVITY");
        }

    }

    public static void hideKeyboardFrom(Context context, View view) {
        // A null view is ignored, because the window token is taken from the view.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Setup step: both CREATE TABLE IF NOT EXISTS statements can run on every call without harm.
     * The three preferences are seeded from meta-data only while blank, so values written later,
     * for example by openProducts, survive. deeplink_url and FROM_DIYA_STORE_APP are reset on
     * every call.
     */
    public static void insertValues(Context ctx) {

        SQLiteDatabase sqLiteDatabase = ctx.openOrCreateDatabase("diya_database", Context.MODE_PRIVATE, null);
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS wishlist (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, wishlist_id INTEGER)");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS addtocart (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, addtocart_id INTEGER)");
        sqLiteDatabase.close();

        System.out.println("== diya lang " + getContentFromMetaData(ctx, "app_language_id_diya_store"));
        System.out.println("== diya app_name " + getContentFromMetaData(ctx, "app_source_name_diya_store"));
        System.out.println("== diya app_share " + getContentFromMetaData(ctx, "app_share_content_diya_store"));
        System.out.println("== diya app_open_from_activity " + getContentFromMetaData(ctx, "brinoria.diya_library.DIYA_MAIN_CLASS"));
        // trim() before the length check means a value of only spaces counts as unset and is
        // overwritten.
        if (diyaSharedPreference.getString(ctx, "USER_LANGUAGE").trim().length() == 0) {
            diyaSharedPreference.putString(ctx, "USER_LANGUAGE", getContentFromMetaData(ctx, "app_language_id_diya_store"));
        }

        if (diyaSharedPreference.getString(ctx, "USER_APP").trim().length() == 0) {
            diyaSharedPreference.putString(ctx, "USER_APP", getContentFromMetaData(ctx, "app_source_name_diya_store"));
        }

        if (diyaSharedPreference.getString(ctx, "USER_APP_OPEN_FROM_ACTIVITY").trim().length() == 0) {
            diyaSharedPreference.putString(ctx, "USER_APP_OPEN_FROM_ACTIVITY", getContentFromMetaData(ctx, "brinoria.diya_library.DIYA_MAIN_CLASS"));
        }
        // These two resets are unconditional, unlike the seeding above.
        diyaSharedPreference.putString(ctx, "deeplink_url", "");
        diyaSharedPreference.putInt(ctx, "FROM_DIYA_STORE_APP", 0);
    }

    /**
     * Counts only Wi-Fi or cellular as available; an active network on any other transport, or no
     * active network, gives false. API 23 and later read NetworkCapabilities of the active
     * network, while older versions check the legacy NetworkInfo type.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    }
                }
            }
        } else {
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return true;
                    } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds a progress dialog without showing it, themed dark or light to match night mode, and
     * also stores it in the static mProgress. isClickable decides whether the user can cancel it.
     */
    public static ProgressDialog mProgress(Context ctx, String messaage, Boolean isClickable) {

        if (isDarkModeOn_l(ctx)) {
            mProgress = new ProgressDialog(ctx, ProgressDialog.THEME_DEVICE_DEFAULT_DARK);
        } else {
            mProgress = new ProgressDialog(ctx, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        }
        mProgress.setMessage(messaage);
        mProgress.setCancelable(isClickable);
        return mProgress;
    }

    /**
     * Acts only on URLs containing "single-product.php?pro_id", and does nothing for others. It
     * splits on "&" and sorts each piece by substring in a fixed order: pro_id, c=, lang=, s=, m=,
     * with the first match winning. For
     * "...single-product.php?pro_id=100&c=effate&lang=1&s=A&m=Banner" it gives pro_id "100",
     * USER_CAMPAIGN "effate", lang "1", USER_SOURCE "A" and USER_MEDIUM "Banner", then opens
     * DiyaProductView with product_id "100".
     */
    public static void openProducts(Activity ctx, String url,boolean finish) {

        System.out.println("== diya url " + url);

        String pro_id = "";
        String c = "";
        String lang = "";
        String s = "";
        String m = "";

        DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();

        if (url.contains("single-product.php?pro_id")) {

            if (url.length() > 0) {
                String[] split = url.split("&");
                for (String s1 : split) {
                    System.out.println("== diya url : " + s1);
                    if (s1.contains("single-product.php?pro_id")) {
                        // Takes the text from the last "pro_id=" onward and strips the key, so
                        // "...php?pro_id=100" yields "100".
                        int index = s1.lastIndexOf("pro_id=");
                        pro_id = s1.substring(index);
                        pro_id = pro_id.trim();
                        pro_id = pro_id.trim();
                        pro_id = pro_id.replaceAll("pro_id=", "");
                    } else if (s1.contains("c=")) {
                        c = s1.trim();
                        c = c.replaceAll("c=", "");
                        // A blank value leaves the stored campaign as it was; source and medium
                        // below follow the same rule.
                        if (c.trim().length() != 0) {
                            diyaSharedPreference.putString(ctx, "USER_CAMPAIGN", "" + c);
                        }
                    } else if (s1.contains("lang=")) {
                        lang = s1.trim();
                        lang = lang.replaceAll("lang=", "");
                    } else if (s1.contains("s=")) {
                        s = s1.trim();
                        s = s.replaceAll("s=", "");
                        if (s.trim().length() != 0) {
                            diyaSharedPreference.putString(ctx, "USER_SOURCE", "" + s);
                        }
                    } else if (s1.contains("m=")) {
                        m = s1.trim();
                        m = m.replaceAll("m=", "");
                        if (m.trim().length() != 0) {
                            diyaSharedPreference.putString(ctx, "USER_MEDIUM", "" + m);
                        }
                    }
                }
            }
            System.out.println("== diya pro_id : " + pro_id);
            System.out.println("== diya c : " + c);
            System.out.println("== diya s : " + s);
            System.out.println("== diya m : " + m);
            System.out.println("== diya lang : " + lang);
            // The link's lang, or the manifest default when the link has none, is saved only if no
            // language is stored yet, so a language already chosen takes precedence.
            if (lang.trim().length() != 0) {
                if (diyaSharedPreference.getString(ctx, "USER_LANGUAGE").trim().length() == 0) {
                    diyaSharedPreference.putString(ctx, "USER_LANGUAGE", lang);
                }
            } else if (diyaSharedPreference.getString(ctx, "USER_LANGUAGE").trim().length() == 0) {
                diyaSharedPreference.putString(ctx, "USER_LANGUAGE", "" + getContentFromMetaData(ctx, "app_language_id_diya_store"));
            }

            Intent intent = new Intent(ctx, DiyaProductView.class);
            intent.putExtra("activity_from", "diyastore");
            intent.putExtra("product_id", "" + pro_id);
            ctx.startActivity(intent);
            // When finish is true the calling activity closes after the launch, so pressing back
            // skips it.
            if(finish){
                ctx.finish();
            }
        }
    }

    public static String pad(String string) {
        // Left-pads only one-character strings, so "7" becomes "07" while "" and "12" come back
        // unchanged.
        if (string.length() == 1) {
            string = "0" + string;
        }
        return string;
    }

    /**
     * Converts 24-hour time to 12-hour with AM or PM, and hours 0 and 12 both show as "12". For
     * (13, 7) it sets PM, hour becomes 1 and the result is "01 : 07 PM"; (0, 5) gives "12 : 05 AM"
     * and (12, 30) gives "12 : 30 PM".
     */
    public static String am_pm(int hour, int min) {
        String pref;
        if (hour >= 12) {
            pref = "PM";
            hour -= 12;
        } else
            pref = "AM";
        return "" + pad((hour == 0) ? "12" : ("" + hour)) + " : " + pad("" + min) + " " + pref;
    }

    public static void toast_center(Context ctx, String msg) {
        // msg + "" turns a null message into the text "null".
        Toast toast = Toast.makeText(ctx, (msg + ""), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void toast_normal(Context ctx, String msg) {
        Toast.makeText(ctx, (msg + ""), Toast.LENGTH_SHORT).show();
    }

    /**
     * Static dialog and app list shared by shareDialog, MyAdapter and the item listener; each
     * shareDialog call replaces both.
     */
    public static Dialog shareDialog;
    public static List<ResolveInfo> listApp;

    /**
     * Rewrites the share text, then builds the dialog without showing it. Each <tt>…</tt> segment
     * is swapped for a numbered marker such as "<tt>((?))0((?))</tt>", the HTML-stripped whole is
     * converted, and each marker is then replaced by its HTML-stripped segment. This depends on
     * the conversion leaving the marker text unchanged.
     */
    public static Dialog shareDialog(Context context, String share_final) {
        String[] str = substringsBetween(share_final, "<tt>", "</tt>"); // <tt> parts are kept out of the Tamil conversion
        // str is null when the text has no complete <tt> pair, which sends it to the else branch.
        if (str != null) {
            Log.e("strrr", "" + str.length);
            for (int i = 0; i < str.length; i++) {
                share_final = share_final.replace("<tt>" + str[i] + "</tt>", "<tt>((?))" + i + "((?))</tt>");
                Log.e("strrrr1", "" + share_final);
            }
            share_final = DiyaCodetoTamilUtil.convertToTamil(0, Html.fromHtml(share_final).toString());
            for (int i = 0; i < str.length; i++) {
                share_final = share_final.replace("((?))" + i + "((?))", Html.fromHtml(str[i]).toString());
                Log.e("strrrr2", "" + share_final);
            }

            // Entities still present as literal text are mapped: &#36; becomes $, and both &#8242;
            // and &#39; become ′.
            String[] code = {"&#36;", "&#8242;", "&#39;"};
            String[] store = {"$", "′", "′"};
            for (int i = 0; i < code.length; i++) {
                share_final = share_final.replace(code[i], store[i]);
            }
        } else {
            System.out.println("===content " + share_final);
            // Without <tt> segments, only text containing face=bamini is stripped of HTML and
            // converted; all other text keeps its markup at this point.
            if (share_final.contains("face=bamini")) {
                share_final = DiyaCodetoTamilUtil.convertToTamil(0, Html.fromHtml(share_final).toString());
                String[] code = {"&#36;", "&#8242;", "&#39;"};
                String[] store = {"$", "′", "′"};
                for (int i = 0; i < code.length; i++) {
                    share_final = share_final.replace(code[i], store[i]);
                }
            }
        }

        // Runs on every path, so any "&amp;" still left as literal text becomes a bare ampersand.
        share_final = share_final.replaceAll("&amp;", "&");
        // SHARE_FROM_FCM works as a one-shot flag: it is cleared first, then the text is framed by
        // the share content from getShareContentFromMetaData above and below.
        if (diyaSharedPreference.getInt(context, "SHARE_FROM_FCM") == 1) {
            diyaSharedPreference.putInt(context, "SHARE_FROM_FCM", 0);
            share_final = getShareContentFromMetaData(context) + "\n\n" + share_final + "\n\n" + getShareContentFromMetaData(context);
        }

        shareDialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        shareDialog.setContentView(R.layout.diya_dialog_share);
        ListView listView = (ListView) shareDialog.findViewById(R.id.share_list);

        // Assigns the static list that MyAdapter reads, so it has to be set before the adapter is
        // attached.
        if ((listApp = showAllShareApp(context)) != null) {
            listView.setAdapter(new MyAdapter(context));
            // Copies the text into a local that is not reassigned, so the anonymous listener can
            // capture it.
            String finalShare_final = share_final;
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The position indexes the same static listApp the adapter displays.
                    share(listApp.get(position), finalShare_final, context);
                    shareDialog.dismiss();
                }
            });
        }
        return shareDialog;
    }

    /**
     * Lists activities that resolve an ACTION_SEND of type text/plain; extras play no part in
     * intent matching, so the sample text does not affect the result.
     */
    private static List<ResolveInfo> showAllShareApp(Context context) {
        List<ResolveInfo> list = new ArrayList<>();
        Intent share = new Intent(Intent.ACTION_SEND, null);
        share.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        share.setType("text/plain");
        PackageManager pm = context.getPackageManager();
        list = pm.queryIntentActivities(share, 0);
        return list;
    }

    /**
     * Returns, left to right and without nesting, each substring between an open marker and the
     * next close marker. ("a<tt>x</tt>b<tt>y</tt>", "<tt>", "</tt>") gives ["x", "y"]. A null
     * string or an empty marker gives null, an empty string gives an empty array, no complete pair
     * gives null, and an open marker with no close ends the scan.
     */
    public static String[] substringsBetween(final String str, final String open, final String close) {
        if (str == null || TextUtils.isEmpty(open) || TextUtils.isEmpty(close)) {
            return null;
        }
        final int strLen = str.length();
        if (strLen == 0) {
            return new String[0];
        }
        final int closeLen = close.length();
        final int openLen = open.length();
        final List<String> list = new ArrayList<String>();
        int pos = 0;
        // Stops once pos is within closeLen characters of the end, and resuming after each close
        // marker keeps matches from overlapping.
        while (pos < strLen - closeLen) {
            int start = str.indexOf(open, pos);
            if (start < 0) {
                break;
            }
            start += openLen;
            final int end = str.indexOf(close, start);
            if (end < 0) {
                break;
            }
            list.add(str.substring(start, end));
            pos = end + closeLen;
        }
        if (list.isEmpty()) {
            return null;
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Only the package checked here gets a URI intent with the text percent-escaped. % goes first,
     * so the %xx sequences added after it are not escaped again, then &, + and #, which would
     * otherwise end or change the query value. Any other app gets an ACTION_SEND aimed at the
     * exact activity the user picked.
     */
    private static void share(ResolveInfo launchable, String share_final, Context context) {

        if (launchable.activityInfo.packageName.equals("com.whatsapp")) {
            final String content2 = share_final
                    .replaceAll("%", "%25")
                    .replaceAll("&", "%26")
                    .replaceAll("\\+", "%2B")
                    .replaceAll("#", "%23");
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/*");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.diya_app_name));
            Uri uri = Uri.parse("whatsapp://send?text=" + content2);
            // The later ACTION_VIEW and setData replace the earlier action, and setData also
            // clears the type set above.
            sendIntent.setAction(Intent.ACTION_VIEW);
            sendIntent.setData(uri);
            sendIntent.setPackage("com.whatsapp");
            context.startActivity(sendIntent);
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.diya_app_name));
            intent.putExtra(android.content.Intent.EXTRA_TEXT, share_final + "");

            // Naming the explicit component sends the text straight to the picked activity, with
            // no system chooser.
            intent.setComponent(new ComponentName(launchable.activityInfo.packageName, launchable.activityInfo.name));
            intent.setType("text/*");
            context.startActivity(intent);
        }
    }

    /**
     * Caches a row's views so that recycled rows can skip findViewById.
     */
    public static class ViewHolder {
        public ImageView ivLogo;
        public TextView tvAppName;
        public TextView tvPackageName;
    }

    /**
     * Adapter over the static listApp; each row shows an app's icon, label and package name, and
     * getItemId always returns 0.
     */
    public static class MyAdapter extends BaseAdapter {

        public Context context;
        public PackageManager pm;

        public MyAdapter(Context context) {
            this.context = context;
            pm = context.getPackageManager();
        }

        @Override
        public int getCount() {
            return listApp.size();
        }

        @Override
        public Object getItem(int position) {
            return listApp.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder holder;
            // Inflates only when no recycled row is passed in; a recycled row brings its holder
            // back through the tag.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.diya_layout_share_app, viewGroup, false);
                holder.ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
                holder.tvAppName = (TextView) view.findViewById(R.id.tv_app_name);
                holder.tvPackageName = (TextView) view.findViewById(R.id.tv_app_package_name);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }


            ResolveInfo ri = listApp.get(i);
            holder.ivLogo.setImageDrawable(ri.loadIcon(pm));
            holder.tvAppName.setText(ri.loadLabel(pm));
            holder.tvPackageName.setText(ri.activityInfo.packageName);

            return view;
        }
    }
}
