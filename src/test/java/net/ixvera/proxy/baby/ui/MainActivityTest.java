package net.ixvera.proxy.baby.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvera.proxy.baby.voidvpn.R;

import net.ixvera.proxy.baby.ui.dialog.ProxyNodeDialog;
import net.ixvera.proxy.baby.ui.dialog.SpeedTestDialog;
import net.ixvera.proxy.baby.ui.dialog.TermsOfServiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherShowsThreeControlsThatOpenTheirPages() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixvera.proxy.baby.voidvpn");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        ViewGroup controls = (ViewGroup) activity.findViewById(R.id.btn_servers).getParent();
        assertEquals(3, controls.getChildCount());
        Class<?>[] pages = {ProxyNodeDialog.class, SpeedTestDialog.class, TermsOfServiceDialog.class};
        for (int i = 0; i < 3; i++) {
            controls.getChildAt(i).performClick();
            assertEquals(pages[i], ShadowDialog.getLatestDialog().getClass());
        }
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
}
