/*
 * Hands dialog and which on to BackClickListener and adds no behavior of its own.
 */
package unnamed;

import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

/** Closes the result page. */
public class ResultBackClickListener extends BackClickListener {
    public ResultBackClickListener(ResultDialog dialog, int which) {
        super(dialog, which);
    }
}
