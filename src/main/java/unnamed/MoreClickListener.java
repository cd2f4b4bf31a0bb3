/*
 * Click handler for the "more" control: it reads the link string from the clicked view's tag and
 * opens it with the dialog's activity.
 */
package unnamed;

import android.view.View;

import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

/** Opens the video list's "more" link, which VideoListController put on the control as tag. */
public class MoreClickListener implements View.OnClickListener {
    public final ResultDialog dialog;

    public MoreClickListener(ResultDialog dialog, int which) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The tag comes from optString("more"), so an absent key gives an empty link.
        VideoItemClickListener.open(dialog.activity, (String) v.getTag());
    }
}
