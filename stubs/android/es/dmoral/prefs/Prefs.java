/*
 * Stand-in for the Prefs library (es.dmoral.prefs, not served by any Maven registry): the members
 * that util/PrefUtil.java and repositories/pref/PrefUtility.kt call, kept in one private
 * SharedPreferences file of the app.
 */
package es.dmoral.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    private static final String PREFS_NAME = "prefs";

    private final SharedPreferences preferences;

    private Prefs(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The framework caches the SharedPreferences object, so a new wrapper per call is cheap.
     */
    public static Prefs with(Context context) {
        return new Prefs(context);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public int readInt(String key) {
        return readInt(key, 0);
    }

    public int readInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void writeInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean readBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void writeBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long readLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void writeLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public float readFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public void writeFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }
}
