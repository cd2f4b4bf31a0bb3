/*
 * Loads the ad switch and the native ad unit id from resources once, through the hold activity,
 * and caches them in a static instance that later calls return unchanged.
 */
package net.ixvera.proxy.baby.pojo;

import android.content.res.Resources;

import com.ixvera.proxy.baby.voidvpn.R;

import net.ixvera.proxy.baby.app.AppCfg;

/** The app's ad settings, read once from the values that ship with it (strings_ads.xml). */
public class APPSetting {
    private static APPSetting current;

    /** Whether the pages show native ads. */
    public boolean nativeAdEnabled;
    private final Units units = new Units();

    /** Reads the settings through the held activity on first use. */
    public static APPSetting get() {
        // The first call must come after MainActivity has set the hold activity, else getResources
        // is called on null.
        if (current == null) {
            Resources resources = AppCfg.get().getHoldActivity().getResources();
            current = new APPSetting();
            current.nativeAdEnabled = resources.getBoolean(R.bool.native_ad_enabled);
            current.units.adNativeId = resources.getString(R.string.ad_native_id);
        }
        return current;
    }

    public static Units getUnits() {
        // Goes through get, so this too loads the settings on first use.
        return get().units;
    }

    /** The ad unit ids. */
    public static class Units {
        private String adNativeId;

        public String getAdNativeId() {
            return adNativeId;
        }
    }
}
