/*
 * One shared instance writes each event name, or "ad_show" for recordAdShow, as an info log line
 * under the tag Analytics.
 */
package unnamed;

import android.util.Log;

/**
 * Records app events; the analytics service is not rebuilt, so each event is a log line.
 */
public class Analytics {
    public static final Analytics instance = new Analytics();

    public void logEvent(String name) {
        Log.i("Analytics", name);
    }

    public void recordAdShow() {
        Log.i("Analytics", "ad_show");
    }
}
