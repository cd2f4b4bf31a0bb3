/*
 * Dismisses the result page first, then opens a new ProxyNodeDialog on the hold activity; the
 * which argument is not kept.
 */
package unnamed;

import android.view.View;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.ui.dialog.ProxyNodeDialog;
import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

/** Closes the result page and opens the server list. */
public class ChangeServerClickListener implements View.OnClickListener {
    public final ResultDialog dialog;

    public ChangeServerClickListener(ResultDialog dialog, int which) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new ProxyNodeDialog(AppCfg.get().getHoldActivity()).show();
    }
}
