/*
 * Shows a full-screen page with the given title and the privacy policy in a WebView. onCreate()
 * looks for privacy/index.html in the app assets and loads that bundled copy if it exists;
 * otherwise it loads a remote page. All setup shares one try, so a failure, such as an IOException
 * from listing assets, is printed and skips the rest, including the back button handler.
 */
package net.ixvera.proxy.baby.ui.dialog;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.voidvpn.proxy.unlimited.free.R;

import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import unnamed.BackClickListener;
import unnamed.PolicyWebViewClient;

public class TermsOfServiceDialog extends BaseDialog {
    public final Context context;
    /**
     * A string resource id, passed to setText() as the page title.
     */
    public final int titleResId;

    public TermsOfServiceDialog(Context context, int res) {
        super(context);
        this.context = context;
        titleResId = res;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_privacy_policy);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            ((TextView) findViewById(com.facebook.R.id.action_bar_title)).setText(titleResId);
            WebView webView = findViewById(com.facebook.R.id.page);
            AssetManager assets = context.getAssets();
            boolean found = false;
            // assets.list() returns the entry names in the privacy asset folder, and the loop only
            // records whether index.html is among them.
            for (String name : assets.list("privacy")) {
                if (name.equals("index.html")) {
                    found = true;
                }
            }
            if (found) {
                webView.loadUrl("file:///android_asset/privacy/index.html");
            } else {
                webView.loadUrl("https://policy.example/");
            }

            webView.setWebViewClient(new PolicyWebViewClient());
            findViewById(R.id.btn_setting_back).setOnClickListener(new BackClickListener(this, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
