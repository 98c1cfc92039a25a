/*
 * Server URLs and the app version. The URL getters all build on the root from the system property
 * or its built-in default, while getVersionName needs init to have stored the application context
 * first.
 */
package io.iplay.openlive.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Server addresses and the installed version. The server root is the Java system property
 * "openlive.server" (ending in "/"), so it can be read before any Context exists.
 */
public class KConfig {
    private static Context context;

    /**
     * Keeps the application context for getVersionName.
     */
    public static void init(Context ctx) {
        // Only the application context is kept, so the static field never holds an Activity alive.
        context = ctx.getApplicationContext();
    }

    public static String getBaseUrl() {
        return System.getProperty("openlive.server", "https://classroom.example/");
    }

    /**
     * The base URL without its trailing "/", so a relative "./a.png" can be joined to it.
     */
    public static String getBaseImageUrl() {
        String url = getBaseUrl();
        // Drops the last character: a root ending in "x/" becomes one ending in "x".
        return url.substring(0, url.length() - 1);
    }

    public static String getDownLoadBaseUrl() {
        // Reads the same property as getBaseUrl, so once it is set both roots are equal; only the
        // defaults differ.
        return System.getProperty("openlive.server", "https://downloads.example/");
    }

    public static String getPlayBackUrl() {
        return getBaseUrl() + "student_app/webview.html";
    }

    public static String getResourceUrl(int id) {
        // Id 7 gives the root followed by "api/resource/7".
        return getBaseUrl() + "api/resource/" + id;
    }

    public static String getVersionName() {
        try {
            // context stays null until init runs, so a call before that throws.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed.
            throw new RuntimeException(e);
        }
    }
}
