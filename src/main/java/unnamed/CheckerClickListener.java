/*
 * Reads the stored smart flag, with false as the default, writes its inverse back and sets
 * ProxyNodeDialog's checkerView icon to match. The icon therefore follows the preference, not its
 * own state.
 */
package unnamed;

import android.view.View;

import com.ixvera.proxy.baby.voidvpn.R;

import net.ixvera.proxy.baby.ui.dialog.ProxyNodeDialog;

/**
 * The server list's "smart" checkbox: a click flips "smart:clicked" and its icon.
 */
public class CheckerClickListener implements View.OnClickListener {
    private final ProxyNodeDialog dialog;

    /** id tells the callers' listeners apart; the click does not depend on it. */
    public CheckerClickListener(ProxyNodeDialog dialog, int id) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Example: the very first click stores true and shows the selected icon.
        boolean smart = !Prefs.getBoolean("smart:clicked", false);
        Prefs.putBoolean("smart:clicked", smart);
        dialog.checkerView.setImageResource(smart ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_default);
    }
}
