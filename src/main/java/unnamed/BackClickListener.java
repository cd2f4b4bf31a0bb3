/*
 * A click listener that holds one dialog and dismisses it on any click; BackHomeClickListener
 * reuses it for the result page.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The back control of a page: a click closes the page.
 */
public class BackClickListener implements View.OnClickListener {
    private final Dialog dialog;

    /** id tells the callers' listeners apart; closing does not depend on it. */
    public BackClickListener(Dialog dialog, int id) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
