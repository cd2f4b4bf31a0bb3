/*
 * Checks the native ad slot in the server-list dialog and the ad id validators. openServerList
 * shows a fresh ProxyNodeDialog and returns its AdNativeView after one looper pass, and headline
 * reads the first text of the view's first child. AdCache.entries is a shared static cache; it is
 * cleared at the start so that the first dialog has to load an ad.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.ui.MainActivity;
import net.ixvera.proxy.baby.ui.dialog.ProxyNodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    MainActivity activity;

    AdNativeView openServerList() {
        ProxyNodeDialog dialog = new ProxyNodeDialog(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.nativeAd;
    }

    static String headline(AdNativeView view) {
        return ((TextView) ((ViewGroup) view.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void serverListShowsNativeAds() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdCache.entries.clear();
        // The first page waits for a load, which also loads the next ad into the cache.
        assertTrue(headline(openServerList()).startsWith("Test ad"));
        // The second dialog takes the cached ad and removes it from the cache, so its headline
        // equals the one peeked beforehand.
        String cached = AdCache.entries.peek().getHeadline();
        assertEquals(cached, headline(openServerList()));
        assertTrue(AdCache.entries.isEmpty());
        // With native ads turned off in the shared APPSetting, the slot is hidden. The setting is
        // turned back on in finally so other tests see ads enabled.
        APPSetting.get().nativeAdEnabled = false;
        try {
            assertEquals(View.GONE, openServerList().getVisibility());
        } finally {
            APPSetting.get().nativeAdEnabled = true;
        }
    }

    @Test
    public void adIdChecks() {
        // A missing or empty unit or placement id gives code 101, an empty third value in a
        // bidding request gives 103, and complete input returns null.
        assertEquals(101, HelperUtils.validateAdIds(null, "p").getCode());
        assertEquals(101, HelperUtils.validateAdIds("u", "").getCode());
        assertNull(HelperUtils.validateAdIds("u", "p"));
        assertEquals(101, HelperUtils.validateBiddingRequest("u", null, "s").getCode());
        assertEquals(103, HelperUtils.validateBiddingRequest("u", "p", "").getCode());
        assertNull(HelperUtils.validateBiddingRequest("u", "p", "s"));
    }
}
