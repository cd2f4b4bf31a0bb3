/*
 * Reads the cached APPSetting flag, so the first call loads the settings through the hold
 * activity.
 */
package unnamed;

import net.ixvera.proxy.baby.pojo.APPSetting;

/** Whether the pages show native ads, as the app's settings say. */
public final class AdSwitch {
    public static boolean isNativeAdEnabled() {
        return APPSetting.get().nativeAdEnabled;
    }
}
