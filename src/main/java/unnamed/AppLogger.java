/*
 * One shared instance logs each handled throwable at warning level under the tag AppLogger.
 */
package unnamed;

import android.util.Log;

/**
 * The app's logger for failures that are handled.
 */
public class AppLogger {
    public static final AppLogger tree = new AppLogger();

    public void warn(Throwable t) {
        Log.w("AppLogger", t);
    }
}
