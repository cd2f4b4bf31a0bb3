/*
 * Counts one session down on the main looper. start stores the end time and posts tick, which
 * reposts itself each second and gives every listener the remaining time. At the end it calls
 * onFinish and clears the end time, so start works again. The copy-on-write list lets listeners be
 * added or removed while a tick iterates it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/** The shared countdown of a connected session, run on the main looper. */
public class ConnectTimer {
    /** Length of one connected session. */
    public static final long SESSION_MS = 60 * 60 * 1000;

    private static final ConnectTimer instance = new ConnectTimer();

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private Handler handler;
    /** elapsedRealtime at which the session ends; 0 while the timer is not running. */
    private long endAt;

    public interface Listener {
        void onTick(String remaining);

        void onFinish();
    }

    public static ConnectTimer getInstance() {
        return instance;
    }

    /** Starts the countdown; does nothing while it already runs. */
    public void start() {
        if (endAt != 0) {
            return;
        }
        // elapsedRealtime is monotonic, so changing the wall clock does not shorten or stretch the
        // session.
        endAt = SystemClock.elapsedRealtime() + SESSION_MS;
        handler = new Handler(Looper.getMainLooper());
        handler.post(this::tick);
    }

    /** Gives every listener the remaining time each second, and onFinish at the end. */
    private void tick() {
        // Example: 3,600,000 ms left becomes 3600 s, shown as 1:00:00; 1 ms left still shows
        // 00:01.
        long left = endAt - SystemClock.elapsedRealtime();
        if (left <= 0) {
            endAt = 0;
            for (Listener listener : listeners) {
                listener.onFinish();
            }
            return;
        }
        // Whole seconds rounded up, so the countdown opens at the full session length.
        String text = DateUtils.formatElapsedTime((left + 999) / 1000);
        for (Listener listener : listeners) {
            listener.onTick(text);
        }
        handler.postDelayed(this::tick, 1000);
    }
}
