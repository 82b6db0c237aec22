/*
 * Wraps the private "vpn_sdk_storage" shared preferences with string reads and writes. putString
 * uses apply, so readers see the value at once while the disk write happens later. getString
 * returns the given default for a missing key.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's key-value storage, kept in the app's shared preferences.
 */
public class Storage {
    public final SharedPreferences prefs;

    public Storage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static Storage create(Context context) {
        return new Storage(context.getSharedPreferences("vpn_sdk_storage", Context.MODE_PRIVATE));
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
