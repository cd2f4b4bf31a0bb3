package unnamed;

import android.support.customtabs.ICustomTabsCallback;

/**
 * The callback binder a Custom Tabs session keeps.
 */
public abstract class SessionCallbackStub extends ICustomTabsCallback.Stub {
}
