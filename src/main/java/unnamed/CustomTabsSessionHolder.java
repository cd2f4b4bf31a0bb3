/*
 * Immutable holder for a custom tabs service, its session callback and the client component name.
 * The only constructor always leaves the pending intent null.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import androidx.annotation.Nullable;

public final class CustomTabsSessionHolder {
    public final ComponentName componentName;
    public final ICustomTabsCallback callback;
    public final ICustomTabsService service;
    @Nullable
    public final PendingIntent pendingIntent;

    public CustomTabsSessionHolder(final ICustomTabsService service, final SessionCallbackStub callbackStub, final ComponentName componentName) {
        this.service = service;
        // The stub is stored as the ICustomTabsCallback it implements.
        this.callback = callbackStub;
        this.componentName = componentName;
        this.pendingIntent = null;
    }
}
