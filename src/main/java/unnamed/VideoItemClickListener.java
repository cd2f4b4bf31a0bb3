/*
 * Opens links from clicked views. Its static open is shared by the other result page listeners.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

/** Opens the link a clicked video row carries as its tag. */
public class VideoItemClickListener implements View.OnClickListener {
    public final ResultDialog dialog;

    public VideoItemClickListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    /** Opens link in whatever app views it. */
    public static void open(Context context, String link) {
        // Throws ActivityNotFoundException when no app can view the link.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public void onClick(View v) {
        open(dialog.activity, (String) v.getTag());
    }
}
