/*
 * Shows one Google Mobile Ads native ad as three stacked text lines built in code, not inflated
 * from a layout. setNativeAd releases any ad held before and copies the new ad's texts. destroy
 * releases the ad without clearing the texts, so the view owns at most one ad at a time.
 */
package net.ixvera.proxy.baby.common.monetize.ad.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/** A page's native ad: its headline, body and call to action, one under the other. */
public class AdNativeView extends FrameLayout {
    private final TextView headline;
    private final TextView body;
    private final TextView callToAction;
    private NativeAd nativeAd;

    public AdNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        callToAction = new TextView(context);
        column.addView(headline);
        column.addView(body);
        column.addView(callToAction);
        addView(column);
    }

    /** Shows ad in place of the one shown before, which is released. */
    public void setNativeAd(NativeAd ad) {
        // Releasing first means replacing an ad never leaves the old one unreleased.
        destroy();
        nativeAd = ad;
        headline.setText(ad.getHeadline());
        body.setText(ad.getBody());
        callToAction.setText(ad.getCallToAction());
    }

    /** Releases the ad shown, if any; its texts stay until the next ad. */
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            // Cleared so a second destroy call does not destroy the same ad again.
            nativeAd = null;
        }
    }
}
