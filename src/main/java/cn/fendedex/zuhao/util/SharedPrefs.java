/*
 * Wraps one SharedPreferences file opened in private mode, with typed getters and setters that
 * each write a single key.
 */
package cn.fendedex.zuhao.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A preferences file. The put methods write at once.
 */
public class SharedPrefs {

    private final SharedPreferences prefs;

    private SharedPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPrefs getDefault(Context context) {
        // Uses the same file name as the platform's default preferences for this package.
        return getNamed(context, context.getPackageName() + "_preferences");
    }

    public static SharedPrefs getNamed(Context context, String name) {
        return new SharedPrefs(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * Reading a key that holds a value of another type throws ClassCastException.
     */
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * A null value removes the key.
     */
    public void putString(String key, String value) {
        // `apply` changes the in-memory values at once and writes the file in the background. Each
        // put opens its own editor, so several puts are separate writes.
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
