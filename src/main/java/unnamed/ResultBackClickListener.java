package unnamed;

import android.view.View;

import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

/** Closes the result page. */
public class ResultBackClickListener implements View.OnClickListener {
    public final ResultDialog dialog;

    /** The int is the caller's tag for the control; closing does not depend on it. */
    public ResultBackClickListener(ResultDialog dialog, int which) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
