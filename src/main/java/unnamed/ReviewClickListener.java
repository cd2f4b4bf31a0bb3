/*
 * Click handler for the result page's rate prompt.
 */
package unnamed;

import android.view.View;

import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

/** Marks the app as rated, hides the prompt and opens the app's store page. */
public class ReviewClickListener implements View.OnClickListener {
    public final ResultDialog dialog;

    public ReviewClickListener(ResultDialog dialog, int which) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The flag is saved and the view hidden before the store intent starts, so both stand even
        // if startActivity throws.
        Prefs.putBoolean("rate_us", true);
        v.setVisibility(View.GONE);
        VideoItemClickListener.open(dialog.activity,
                "market://details?id=" + dialog.activity.getPackageName());
    }
}
