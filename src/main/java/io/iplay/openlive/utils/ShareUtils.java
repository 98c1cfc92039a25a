/*
 * Process-wide wrapper of one SharedPreferences file: init builds the single instance from the
 * application context, and every getter and setter then goes through it. Writes use apply, so they
 * return at once and reach disk in the background, while reads in the same process see the new
 * value straight away.
 */
package io.iplay.openlive.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, kept in the file "token_id". init must run (in the Application) before
 * getInstance.
 */
public class ShareUtils {
    private static ShareUtils instance;
    private final SharedPreferences sp;

    private ShareUtils(Context context) {
        sp = context.getSharedPreferences("token_id", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // A second call replaces the instance; the file is the same because its name is fixed.
        instance = new ShareUtils(context.getApplicationContext());
    }

    public static ShareUtils getInstance() {
        // Null until init has run.
        return instance;
    }

    /**
     * A missing key reads "".
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A missing key reads false.
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * Id of the live lesson last shown, so the lesson list reopens on it.
     */
    public String getCurrent() {
        // Stored under the key "current"; before any setCurrent this is getString's empty default.
        return getString("current");
    }

    public void setCurrent(String id) {
        putString("current", id);
    }
}
