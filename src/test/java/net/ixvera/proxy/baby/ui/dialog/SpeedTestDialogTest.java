/*
 * Tests the network speed test started from the main screen's button. startTest clicks the button
 * and checks that the speed stored in Prefs under "speed" falls in a range set by the active
 * network kind: 3 to 20 on the default mobile network, 10 to 90 on Wi-Fi and 1 to 5 with no
 * network. The value is stored during the click itself, before any looper work. The countdown that
 * follows ends in an OptimizeResultDialog, and those pages are counted across every dialog shown
 * in the test.
 */
package net.ixvera.proxy.baby.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.ixvera.proxy.baby.voidvpn.R;

import java.util.concurrent.TimeUnit;

import net.ixvera.proxy.baby.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.InterstitialAds;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestDialogTest {
    /**
     * One main screen per test method, built when JUnit creates the test instance.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Counts every result page shown so far in the test, dismissed ones included, so a count of
     * one proves the page was not shown twice.
     */
    private static long resultPages() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof OptimizeResultDialog).count();
    }

    /** Starts the test as the app does and checks the stored speed's range. */
    private SpeedTestDialog startTest(int min, int max) {
        activity.findViewById(R.id.btn_network_test).performClick();
        // Read straight after the click with no idling, which shows the speed is chosen and stored
        // synchronously.
        int speed = Prefs.getInt("speed", 0);
        assertTrue(speed >= min && speed <= max);
        return (SpeedTestDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void testShowsSpeedByNetworkThenOneResultPage() {
        // Robolectric's default network is mobile: not a fast kind
        SpeedTestDialog dialog = startTest(3, 20);
        int speed = Prefs.getInt("speed", 0);
        // Ten seconds of idling runs the whole countdown. The gauge then shows the stored speed,
        // and one result page appears with the same number in Mbps.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(String.valueOf(speed), dialog.speedometer.getText().toString());
        assertEquals(1, resultPages());
        OptimizeResultDialog page = (OptimizeResultDialog) ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        assertEquals(speed + " Mbps",
                ((TextView) page.findViewById(R.id.speed)).getText().toString());
        page.findViewById(R.id.back).performClick();
        assertFalse(page.isShowing());

        // Making connected Wi-Fi the active network moves the stored speed into the 10 to 90
        // range.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        // A loaded interstitial comes first; the result page follows it once
        InterstitialAds.load("unit");
        ShadowLooper.idleMainLooper();
        startTest(10, 90);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // The total of two covers the earlier page plus this run's single page.
        assertEquals(2, resultPages());
        // With no active network the stored speed falls to 1 to 5.
        shadowOf(cm).setActiveNetworkInfo(null);
        startTest(1, 5);
    }

    @Test
    public void testBackCancelsCountdownAndShowsResultOnce() {
        // Else each gauge frame moves the clock on, and idling runs the whole test at once
        ShadowChoreographer.setPaused(true);
        SpeedTestDialog dialog = startTest(3, 20);
        // Three seconds in, the countdown is still running when back is pressed.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Back clears pendingTask and shows the result page at once.
        dialog.onBackPressed();
        assertNull(dialog.pendingTask);
        assertEquals(1, resultPages());
        int progress = dialog.progress;
        // Further idling moves neither progress nor the page count, so the cancelled countdown
        // does not fire later.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(progress, dialog.progress);
        assertEquals(1, resultPages());
    }
}
