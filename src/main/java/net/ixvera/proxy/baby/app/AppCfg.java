/*
 * Holds one process-wide reference to the current MainActivity, which MainActivity sets in
 * onCreate and the dialogs, settings and DAO read; until then getHoldActivity returns null.
 */
package net.ixvera.proxy.baby.app;

import net.ixvera.proxy.baby.ui.MainActivity;

/**
 * App-wide state: the activity that dialogs and app services bind to.
 */
public class AppCfg {
    private static final AppCfg INSTANCE = new AppCfg();

    private MainActivity holdActivity;

    public static AppCfg get() {
        return INSTANCE;
    }

    public MainActivity getHoldActivity() {
        return holdActivity;
    }

    public void setHoldActivity(MainActivity activity) {
        holdActivity = activity;
    }
}
