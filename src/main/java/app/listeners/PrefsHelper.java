/*
 * Wraps reads and writes of one SharedPreferences file named pref_kannada. Each method reopens the
 * file from the given context and caches it in prefs, and each writer also caches its editor in
 * prefsEditor before committing. Missing keys read as true, false, 0 or an empty string, depending
 * on the getter. The unnumbered int and string methods delegate to the numbered ones.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    /**
     * Holds the editor from the most recent write; each writer replaces it before calling commit.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Overwritten on every call, so it always refers to the file from the last context used.
     */
    public SharedPreferences prefs;

    public PrefsHelper() {
    }

    public Boolean getBooleanDefaultTrue(Context context, String prefName) {
        // Mode 0 is Context.MODE_PRIVATE, and every method uses the same file name and mode, so
        // all keys share one namespace.
        SharedPreferences prefs = context.getSharedPreferences("pref_kannada", 0);
        this.prefs = prefs;
        // A missing key reads as true here, unlike getBooleanDefaultFalse below.
        return prefs.getBoolean(prefName, true);
    }

    public Boolean getBooleanDefaultFalse(Context context, String prefName) {
        SharedPreferences prefs = context.getSharedPreferences("pref_kannada", 0);
        this.prefs = prefs;
        return prefs.getBoolean(prefName, false);
    }

    public int getInt2(Context context, String prefName) {
        SharedPreferences prefs = context.getSharedPreferences("pref_kannada", 0);
        this.prefs = prefs;
        // A missing key reads as 0, so callers cannot tell an unset key from a stored 0.
        return prefs.getInt(prefName, 0);
    }

    public String getString2(Context context, String prefName) {
        SharedPreferences prefs = context.getSharedPreferences("pref_kannada", 0);
        this.prefs = prefs;
        return prefs.getString(prefName, "");
    }

    public void putBoolean2(Context context, String prefName, Boolean value) {
        SharedPreferences prefs = context.getSharedPreferences("pref_kannada", 0);
        this.prefs = prefs;
        SharedPreferences.Editor edit = prefs.edit();
        this.prefsEditor = edit;
        edit.putBoolean(prefName, value);
        // commit() writes synchronously on the calling thread and returns whether the write
        // succeeded; this method does not pass that result on.
        this.prefsEditor.commit();
    }

    public void putInt2(Context context, String prefName, int value) {
        SharedPreferences prefs = context.getSharedPreferences("pref_kannada", 0);
        this.prefs = prefs;
        SharedPreferences.Editor edit = prefs.edit();
        this.prefsEditor = edit;
        edit.putInt(prefName, value);
        this.prefsEditor.commit();
    }

    public void putString2(Context context, String str, String value) {
        SharedPreferences prefs = context.getSharedPreferences("pref_kannada", 0);
        this.prefs = prefs;
        SharedPreferences.Editor edit = prefs.edit();
        this.prefsEditor = edit;
        edit.putString(str, value);
        this.prefsEditor.commit();
    }

    /**
     * After removal, getters fall back to their defaults; for example, getInt2 returns 0 for this
     * key.
     */
    public void removeKey(Context context, String str) {
        SharedPreferences prefs = context.getSharedPreferences("pref_kannada", 0);
        this.prefs = prefs;
        SharedPreferences.Editor edit = prefs.edit();
        this.prefsEditor = edit;
        edit.remove(str);
        this.prefsEditor.commit();
    }

    /**
     * Same behaviour as getInt2, including 0 for an unset key.
     */
    public int getInt(Context context, String prefName) {
        return getInt2(context, prefName);
    }

    public void putInt(Context context, String prefName, int value) {
        putInt2(context, prefName, value);
    }

    /**
     * Same behaviour as getString2, including an empty string for an unset key.
     */
    public String getString(Context context, String prefName) {
        return getString2(context, prefName);
    }

    public void putString(Context context, String prefName, String value) {
        putString2(context, prefName, value);
    }
}
