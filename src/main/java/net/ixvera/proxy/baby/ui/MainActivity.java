package net.ixvera.proxy.baby.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ixvera.proxy.baby.voidvpn.R;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.ui.dialog.ProxyNodeDialog;
import net.ixvera.proxy.baby.ui.dialog.SpeedTestDialog;
import net.ixvera.proxy.baby.ui.dialog.TermsOfServiceDialog;

import unnamed.ProxyNodeCallback;

/**
 * The launcher: becomes the activity the dialogs bind to and opens the server list, the network
 * test and the privacy policy.
 */
public class MainActivity extends Activity implements ProxyNodeCallback {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppCfg.get().setHoldActivity(this);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_servers).setOnClickListener(v -> new ProxyNodeDialog(this).show());
        findViewById(R.id.btn_network_test).setOnClickListener(v -> new SpeedTestDialog().show());
        findViewById(R.id.btn_privacy).setOnClickListener(
                v -> new TermsOfServiceDialog(this, R.string.privacy_policy_title).show());
    }
}
