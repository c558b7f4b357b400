package smart.tools.lib.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The smart tools' preferences, all in the file "smart_tool_pref" (MODE_PRIVATE), apart from the
 * calendar's "pref_kannada". Missing keys read as "", 0 and false.
 */
public class AdHelper {

    public AdHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("smart_tool_pref", Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public void setString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public Boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    /**
     * Reads the click counter a screen was opened with (callers pass "Main_Daily_Click"); the
     * value only mattered to the ads, which are gone, so nothing is written.
     */
    public int trackClick(Context context, String key) {
        return getInt(context, key);
    }

    public int recordKey(Context context, String key) {
        return trackClick(context, key);
    }
}
