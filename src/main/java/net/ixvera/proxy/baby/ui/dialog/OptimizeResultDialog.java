/*
 * Shows a BoostItem's result page on the hold activity. After the dialog is shown, it sets the
 * layout and fills in the icon, colour, title and stored speed, reading the speed with 0 as the
 * default. The back control dismisses the page.
 */
package net.ixvera.proxy.baby.ui.dialog;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.proxy.baby.voidvpn.R;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.BoostItem;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import unnamed.Prefs;

/** The result page of a boost item: its icon, title and colour and the measured speed. */
public class OptimizeResultDialog extends BaseDialog {
    public final BoostItem item;

    public OptimizeResultDialog(BoostItem item) {
        super(AppCfg.get().getHoldActivity());
        this.item = item;
    }

    @Override
    public void show() {
        // The layout is set here, after super.show, and every findViewById below depends on it.
        super.show();
        setContentView(R.layout.dialog_optimize_result);
        ImageView icon = findViewById(R.id.icon);
        icon.setImageResource(item.iconRes);
        // parseColor throws IllegalArgumentException if colour is not in a form it accepts, such
        // as "#rrggbb".
        icon.setBackgroundColor(Color.parseColor(item.colour));
        ((TextView) findViewById(R.id.title)).setText(item.titleRes);
        ((TextView) findViewById(R.id.speed)).setText(
                getContext().getString(R.string.speed_result, Prefs.getInt("speed", 0)));
        findViewById(R.id.back).setOnClickListener(v -> dismiss());
    }
}
