/*
 * Static getters and setters over one private SharedPreferences file named "app". The file is
 * fetched again on every call from the activity AppCfg holds, so every call needs that activity to
 * be set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import net.ixvera.proxy.baby.app.AppCfg;

/**
 * The app's settings, kept in its SharedPreferences.
 */
public class Prefs {
    /**
     * The system caches preference files by name, so repeated lookups reach the same store.
     */
    private static SharedPreferences prefs() {
        return AppCfg.get().getHoldActivity().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
