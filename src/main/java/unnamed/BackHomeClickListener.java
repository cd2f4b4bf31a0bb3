/*
 * Only narrows the dialog type to ResultDialog; dismissing works as in BackClickListener.
 */
package unnamed;

import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

/** Closes the result page. */
public class BackHomeClickListener extends BackClickListener {
    public BackHomeClickListener(ResultDialog dialog, int which) {
        super(dialog, which);
    }
}
