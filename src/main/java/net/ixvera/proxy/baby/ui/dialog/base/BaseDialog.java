/*
 * Adds to Dialog only a public pendingTask slot for cancellable work, whose cancel takes an int
 * reason.
 */
package net.ixvera.proxy.baby.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's full-screen pages.
 */
public class BaseDialog extends Dialog {
    /** Work running for this page that leaving it early cancels; null when none runs. */
    public PendingTask pendingTask;

    public BaseDialog(Context context) {
        super(context);
    }

    /** Work a page can cancel. */
    public interface PendingTask {
        void cancel(int reason);
    }
}
