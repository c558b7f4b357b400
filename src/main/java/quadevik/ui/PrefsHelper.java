package quadevik.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The store's settings: private preferences file "quadevik_lib_pref", every key stored with the
 * prefix "PDF_STORE_LIB_" (as CommonUtils writes campaign, category_value and color_code).
 * An absent string reads "" and an absent number 0.
 */
public class PrefsHelper {
    private static final String FILE = "quadevik_lib_pref";
    private static final String PREFIX = "PDF_STORE_LIB_";

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key) {
        return store(context).getString(PREFIX + key, "");
    }

    public void putString(Context context, String key, String value) {
        store(context).edit().putString(PREFIX + key, value).commit();
    }

    public int getInt(Context context, String key) {
        return store(context).getInt(PREFIX + key, 0);
    }

    public void putInt(Context context, String key, int value) {
        store(context).edit().putInt(PREFIX + key, value).commit();
    }
}
