/*
 * Robolectric tests that start MainActivity and press its controls, checking which page each opens
 * and what the pages show. Connect is tested against a real loopback socket listening as the node.
 * The tests share helpers: click waits for a new latest dialog, await polls while idling the main
 * looper, and assertFails recognises the failure page. Some steps only make sure no pending work
 * is left for the next test.
 */
package net.ixvera.proxy.baby.ui;

import static java.util.concurrent.TimeUnit.HOURS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvera.proxy.baby.voidvpn.R;
import com.ssr.browser.github.database.PrivateDatabase;
import com.ssr.browser.github.database.Profile;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.ixvera.proxy.baby.ui.dialog.ProxyNodeDialog;
import net.ixvera.proxy.baby.ui.dialog.ResultDialog;
import net.ixvera.proxy.baby.ui.dialog.SpeedTestDialog;
import net.ixvera.proxy.baby.ui.dialog.TermsOfServiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ProfileSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherControlsOpenTheirPages() throws Exception {
        // The launch intent of the app package must resolve to MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixvera.proxy.baby.voidvpn");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        ViewGroup controls = (ViewGroup) activity.findViewById(R.id.btn_servers).getParent();
        // Four controls share one parent. Only the first three are clicked, and each must open its
        // page class in that order.
        assertEquals(4, controls.getChildCount());
        Class<?>[] pages = {ProxyNodeDialog.class, SpeedTestDialog.class, TermsOfServiceDialog.class};
        for (int i = 0; i < 3; i++) {
            controls.getChildAt(i).performClick();
            assertEquals(pages[i], ShadowDialog.getLatestDialog().getClass());
        }
        // Lets the server list's reload reach it, so that no event is left pending for the next test.
        await(() -> ProfileSettings.getSelectedProfileId() >= 0);
    }

    @Test
    public void privacyPageShowsTitleAndPolicyAndBackCloses() {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.btn_privacy).performClick();
        Dialog page = ShadowDialog.getLatestDialog();

        assertEquals("Privacy Policy", ((TextView) page.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals("file:///android_asset/privacy/index.html",
                shadowOf((WebView) page.findViewById(R.id.page)).getLastLoadedUrl());
        page.findViewById(R.id.btn_setting_back).performClick();
        assertFalse(page.isShowing());
    }

    @Test
    public void connectControlConnectsToTheChosenNodeThenDisconnects() throws Exception {
        View connect = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.btn_connect);
        // No node chosen yet.
        assertFails(connect);
        // Port 0 lets the system pick a free port. The socket is bound to loopback only, with a
        // backlog of 1.
        try (ServerSocket node = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // Stores node 9 pointing at that port and selects it, so connect has a reachable
            // target.
            PrivateDatabase.instance.getProfileDao().putAll(List.of(new Profile(9, "Local node", "127.0.0.1", node.getLocalPort())));
            ProfileSettings.setSelectedProfileId(9);
            // The first click connects and the second disconnects, and each opens a new result
            // page.
            ResultDialog page = click(connect);
            assertEquals("Connected", text(page, R.id.msg));
            assertEquals("Local node", text(page, R.id.country));
            page = click(connect);
            assertEquals("Disconnected", text(page, R.id.msg));
            page.dismiss();
        }
        // The node no longer listens.
        assertFails(connect);
        // The session's timer runs out, so that the next test starts a new one.
        ShadowLooper.idleMainLooper(2, HOURS);
    }

    private static void assertFails(View connect) throws InterruptedException {
        ResultDialog page = click(connect);
        // The failure page is recognised by its change server control.
        assertNotNull(page.findViewById(R.id.change_server));
        page.dismiss();
    }

    /**
     * Returns the new latest dialog cast to ResultDialog, so a page of another class fails the
     * cast.
     */
    private static ResultDialog click(View control) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        control.performClick();
        // Compares by identity with the page that was open before the click, so any new dialog
        // ends the wait.
        await(() -> ShadowDialog.getLatestDialog() != before);
        return (ResultDialog) ShadowDialog.getLatestDialog();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 400 rounds of 20 ms, about 8 seconds. On timeout it returns without
        // failing, so the caller's next assertion reports the problem.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Each round runs main-thread tasks posted by background work.
            ShadowLooper.idleMainLooper();
        }
    }

    private static String text(Dialog page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
