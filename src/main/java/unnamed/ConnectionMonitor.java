/*
 * A singleton reached through Companion.getInstance. isFast asks NetworkUtils for the hold
 * activity's active network and treats only wifi and ethernet as fast, so mobile data or no
 * network gives false.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.ixvera.proxy.baby.app.AppCfg;

/** Tells what kind of network the app is on. */
public final class ConnectionMonitor {
    public static final class Companion {
        private static final ConnectionMonitor INSTANCE = new ConnectionMonitor();

        public static ConnectionMonitor getInstance() {
            return INSTANCE;
        }
    }

    /** Whether the active network is a fast kind (wifi or ethernet). */
    public boolean isFast() {
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(AppCfg.get().getHoldActivity());
        return info != null && (info.getType() == ConnectivityManager.TYPE_WIFI
                || info.getType() == ConnectivityManager.TYPE_ETHERNET);
    }
}
