/*
 * Sorts the active connection into 0, 1 or 3 from ConnectivityManager's active network.
 */
package io.iplay.openlive.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 0 = no connection, 1 = a connection other than Wi-Fi (mobile data), 3 = Wi-Fi.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as none.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Ethernet, Bluetooth and every other type that is not Wi-Fi also give 1.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 3 : 1;
    }
}
