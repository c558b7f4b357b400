package brinoria.diya_library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shop's own preferences, kept apart from the calendar's in the file "diya_library_pref".
 * A missing string reads as "" (callers trim it directly), a missing int as 0.
 */
public class DiyaSharedPreference {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("diya_library_pref", Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }
}
