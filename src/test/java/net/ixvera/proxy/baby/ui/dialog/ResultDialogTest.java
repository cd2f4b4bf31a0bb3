/*
 * Checks the result page shown after a connect attempt in its connected, failed and disconnected
 * forms. show builds the main screen and opens the server list so that a profile gets selected,
 * then page creates a ResultDialog for the given HandleState and shows it. page alone is reused
 * later to open another page against the same app state. Links the page opens are read back as
 * activities started from the main screen. The rating flag in Prefs and the shared ConnectTimer
 * carry over between pages within one test, and the connected case relies on that.
 */
package net.ixvera.proxy.baby.ui.dialog;

import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.proxy.baby.voidvpn.R;

import net.ixvera.proxy.baby.pojo.HandleState;
import net.ixvera.proxy.baby.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConnectTimer;
import unnamed.NodeRepository;
import unnamed.Prefs;
import unnamed.ProfileSettings;
import unnamed.UiNotifyEvent;

@RunWith(RobolectricTestRunner.class)
public class ResultDialogTest {
    /**
     * Kept so that opened can read the activities started from this screen.
     */
    private MainActivity app;

    /**
     * The selected profile id stays negative until nodes load, so this waits up to 250 rounds of
     * 20 ms for a selection; the connected page shows the selected node's country.
     */
    private ResultDialog show(HandleState state) throws Exception {
        NodeRepository.instance = null;
        app = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.findViewById(R.id.btn_servers).performClick();
        for (int i = 0; i < 250 && ProfileSettings.getSelectedProfileId() < 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return page(state);
    }

    /**
     * Idling once after show runs the work the dialog posts while opening, before any assertion.
     */
    private static ResultDialog page(HandleState state) {
        ResultDialog d = new ResultDialog(state);
        d.show();
        ShadowLooper.idleMainLooper();
        return d;
    }

    private static String text(ResultDialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent off Robolectric's queue, so successive calls see the opened
     * links in order.
     */
    private String opened() {
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void connected() throws Exception {
        ResultDialog d = show(HandleState.CONNECT_SUCCESS);
        assertEquals("Connected", text(d, R.id.msg));
        assertEquals("United States - New York", text(d, R.id.country));
        assertNotNull(((ImageView) d.findViewById(R.id.server)).getDrawable());
        // After one second the timer reads 59:59, counting down from an hour.
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals("59:59", text(d, R.id.timer));

        // The three video rows, the more button and the review button each open their own link.
        // Reviewing also stores rate_us and hides the review prompt.
        RecyclerView list = d.findViewById(R.id.video_list);
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals("https://videos.example.com/v/wifi", opened());
        d.findViewById(R.id.more).performClick();
        assertEquals("https://videos.example.com/more", opened());
        View review = d.findViewById(R.id.review);
        review.performClick();
        assertTrue(Prefs.getBoolean("rate_us", false));
        assertEquals(View.GONE, review.getVisibility());
        assertEquals("market://details?id=" + app.getPackageName(), opened());

        // Posting this event closes the open page.
        EventBus.getDefault().post(new UiNotifyEvent(6, null));
        assertFalse(d.isShowing());
        // Joins the running timer; rated: no prompt.
        d = page(HandleState.CONNECT_SUCCESS);
        assertEquals(View.GONE, d.findViewById(R.id.review).getVisibility());
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals("59:58", text(d, R.id.timer));
        // Running out the hour closes the page by itself and leaves no listener registered on the
        // shared ConnectTimer.
        ShadowLooper.idleMainLooper(1, HOURS);
        assertFalse(d.isShowing());
        assertTrue(ConnectTimer.getInstance().listeners.isEmpty());
    }

    @Test
    public void fail() throws Exception {
        ResultDialog d = show(HandleState.CONNECT_FAIL);
        // Change server closes the page and opens the server-list dialog; back home only closes
        // it.
        d.findViewById(R.id.change_server).performClick();
        assertFalse(d.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProxyNodeDialog);
        d = page(HandleState.CONNECT_FAIL);
        d.findViewById(R.id.back_home).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void disconnect() throws Exception {
        ResultDialog d = show(HandleState.DISCONNECT);
        assertEquals("Disconnected", text(d, R.id.msg));
        // A disconnect page hides the timer, the faster-node section and the review prompt, and
        // its back button closes the page.
        for (int id : new int[]{R.id.timer, R.id.node_faster_layout, R.id.review}) {
            assertEquals(View.GONE, d.findViewById(id).getVisibility());
        }
        d.findViewById(R.id.back).performClick();
        assertFalse(d.isShowing());
    }
}
