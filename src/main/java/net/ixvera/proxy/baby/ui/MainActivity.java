/*
 * Registers itself in AppCfg before anything else, then wires four buttons. Three open the server
 * list, the network test and the privacy policy. The fourth disconnects a live tunnel or connects
 * to the profile chosen in ProfileSettings, then shows ResultDialog with the matching HandleState.
 */
package net.ixvera.proxy.baby.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ixvera.proxy.baby.voidvpn.R;
import com.ssr.browser.github.database.PrivateDatabase;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.HandleState;
import net.ixvera.proxy.baby.ui.dialog.ProxyNodeDialog;
import net.ixvera.proxy.baby.ui.dialog.ResultDialog;
import net.ixvera.proxy.baby.ui.dialog.SpeedTestDialog;
import net.ixvera.proxy.baby.ui.dialog.TermsOfServiceDialog;
import net.ixvera.proxy.baby.vpn.VpnTunnel;

import unnamed.ProfileSettings;
import unnamed.ProxyNodeCallback;

/**
 * The launcher: becomes the activity the dialogs bind to and opens the server list, the network
 * test and the privacy policy; it also connects to the chosen node, or disconnects, and shows the
 * result page.
 */
public class MainActivity extends Activity implements ProxyNodeCallback {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before any click, since the dialogs, the settings and the DAO all read the
        // hold activity.
        AppCfg.get().setHoldActivity(this);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_servers).setOnClickListener(v -> new ProxyNodeDialog(this).show());
        findViewById(R.id.btn_network_test).setOnClickListener(v -> new SpeedTestDialog().show());
        findViewById(R.id.btn_privacy).setOnClickListener(
                v -> new TermsOfServiceDialog(this, R.string.privacy_policy_title).show());
        findViewById(R.id.btn_connect).setOnClickListener(v -> {
            if (VpnTunnel.isConnected()) {
                VpnTunnel.disconnect();
                new ResultDialog(HandleState.DISCONNECT).show();
                // Returning here keeps a disconnect click from starting a connect as well.
                return;
            }
            // getProfile gives null for an id with no row; the callback's boolean picks
            // CONNECT_SUCCESS for true and CONNECT_FAIL for false.
            VpnTunnel.connect(PrivateDatabase.instance.getProfileDao().getProfile(ProfileSettings.getSelectedProfileId()), connected ->
                    new ResultDialog(connected ? HandleState.CONNECT_SUCCESS : HandleState.CONNECT_FAIL).show());
        });
    }
}
