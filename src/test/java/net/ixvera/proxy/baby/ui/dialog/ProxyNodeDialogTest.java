/*
 * Drives the server-list dialog through the main screen under Robolectric and checks what it
 * loads, selects and stores. Each test opens the dialog by clicking the servers button after
 * clearing NodeRepository.instance, so nodes load afresh. awaitNodes then pumps the main looper
 * until the adapter has rows. The selected node lives in ProfileSettings and the smart toggle
 * lives in Prefs under "smart:clicked", so assertions read those shared statics rather than the
 * dialog alone. The first test runs one sequence from load to close, and the second looks at the
 * dialog before any node has arrived.
 */
package net.ixvera.proxy.baby.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.proxy.baby.voidvpn.R;
import com.ssr.browser.github.database.PrivateDatabase;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import net.ixvera.proxy.baby.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.NodeRepository;
import unnamed.Prefs;
import unnamed.ProfileSettings;
import unnamed.UiNotifyEvent;

@RunWith(RobolectricTestRunner.class)
public class ProxyNodeDialogTest {
    /**
     * Clearing the repository singleton first means no nodes are left over from an earlier test;
     * the click builds and shows the dialog, which is then the latest dialog Robolectric recorded.
     */
    private static ProxyNodeDialog open() {
        NodeRepository.instance = null;
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.btn_servers).performClick();
        return (ProxyNodeDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Nodes arrive asynchronously, so this sleeps and drains the main looper up to 250 times at 20
     * ms each, about 5 s at most, and stops as soon as the adapter has an item. The final
     * one-second idle lets posted layout work finish. If nothing loads it returns quietly and the
     * caller's assertions fail.
     */
    private static void awaitNodes(ProxyNodeDialog dialog) throws InterruptedException {
        for (int i = 0; i < 250 && dialog.adapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Reads which drawable resource the ImageView's current image was created from, so tests
     * compare resource ids rather than bitmaps.
     */
    private static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * Uses the child at the visible position, so row numbers match adapter positions only while
     * every row is on screen, as with the three nodes here.
     */
    private static int rowIcon(RecyclerView list, int row) {
        return icon(list.getChildAt(row).findViewById(R.id.checker_child));
    }

    @Test
    public void listLoadsSelectsTogglesSmartAndCloses() throws Exception {
        ProxyNodeDialog dialog = open();
        awaitNodes(dialog);
        RecyclerView list = dialog.findViewById(R.id.profile_list);
        assertEquals(3, list.getChildCount());
        assertEquals("United States - New York",
                ((TextView) list.getChildAt(0).findViewById(R.id.country)).getText().toString());
        // Once the list loads, the first node, id 1, is preselected and shows the selected
        // checkbox.
        assertEquals(1, ProfileSettings.getSelectedProfileId());
        assertEquals(R.drawable.ic_checkbox_selected, rowIcon(list, 0));

        // Clicking a row container changes the selection with no idling. A checkbox click on the
        // third row shows its new icon, and resets the first row's icon, only after the looper
        // runs.
        list.getChildAt(1).findViewById(R.id.parent_container).performClick();
        assertEquals(2, ProfileSettings.getSelectedProfileId());
        assertEquals("United States - Dallas", PrivateDatabase.instance.getProfileDao().getProfile(2).getCountry());
        list.getChildAt(2).findViewById(R.id.checker_child).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, ProfileSettings.getSelectedProfileId());
        assertEquals(R.drawable.ic_checkbox_default, rowIcon(list, 0));
        assertEquals(R.drawable.ic_checkbox_selected, rowIcon(list, 2));

        // Each click flips both the stored preference and the toggle's own icon. The second read
        // defaults to true, so it proves a stored false rather than a missing key.
        dialog.checkerView.performClick();
        assertTrue(Prefs.getBoolean("smart:clicked", false));
        assertEquals(R.drawable.ic_checkbox_selected, icon(dialog.checkerView));
        dialog.checkerView.performClick();
        assertFalse(Prefs.getBoolean("smart:clicked", true));
        assertEquals(R.drawable.ic_checkbox_default, icon(dialog.checkerView));

        // A failed reload keeps the list.
        NodeRepository.instance.nodes = new ArrayList<>();
        // The repository's list has been emptied, so the adapter still holding 3 items shows that
        // this event with false did not replace the adapter's contents.
        EventBus.getDefault().post(new UiNotifyEvent(4, false));
        assertEquals(3, dialog.adapter.getItemCount());

        // The back button both dismisses the dialog and unregisters it from the EventBus, so later
        // posts no longer reach it.
        dialog.findViewById(R.id.back).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(EventBus.getDefault().isRegistered(dialog));
    }

    @Test
    public void emptyListPreselectsNothing() throws Exception {
        // These checks run right after opening, before any idling: the adapter is empty and no
        // profile is selected, reported as -1, yet the smart checkbox view already exists.
        ProxyNodeDialog dialog = open();
        assertEquals(0, dialog.adapter.getItemCount());
        assertEquals(-1, ProfileSettings.getSelectedProfileId());
        assertNotNull(dialog.checkerView);
        // Waiting here lets the load started by opening finish before the test ends.
        awaitNodes(dialog);
    }
}
