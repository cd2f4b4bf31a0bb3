/*
 * Shows a full-screen list of proxy nodes for the user to pick from, with a "smart" checkbox, a
 * native ad slot and a back button. show() registers the dialog for bus events, logs the page and
 * fills the list through setupNodeList(). It then shows or hides the native ad and starts loading
 * an interstitial if none is loaded yet. onUINotifyEvent() refills the list when a matching event
 * arrives, and dismiss() undoes the registration and destroys the ad. Both fill paths create the
 * NodeRepository singleton lazily, so either may run first.
 */
package net.ixvera.proxy.baby.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.proxy.baby.voidvpn.R;

import java.util.ArrayList;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdSwitch;
import unnamed.Analytics;
import unnamed.BackClickListener;
import unnamed.CheckerClickListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.HelperUtils;
import unnamed.InterstitialAds;
import unnamed.NodeRepository;
import unnamed.NodeSelectListener;
import unnamed.Prefs;
import unnamed.ProxyNodeAdapter;
import unnamed.ProxyNodeCallback;
import unnamed.ServerUtils;
import unnamed.UiNotifyEvent;

public class ProxyNodeDialog extends BaseDialog {
    public final ProxyNodeCallback callback;

    public ProxyNodeAdapter adapter;

    public AdNativeView nativeAd;

    public ImageView checkerView;

    /**
     * Attaches to the activity held by AppCfg rather than taking a context, so that activity must
     * exist when the dialog is built.
     */
    public ProxyNodeDialog(ProxyNodeCallback callback) {
        super(AppCfg.get().getHoldActivity());
        this.callback = callback;
    }

    /**
     * Needs the layout set in onCreate(), so it is only called from show() after super.show(). It
     * wires the RecyclerView and adapter, loads the current nodes, preselects the first one and
     * syncs the checker icon.
     */
    public final void setupNodeList() {
        RecyclerView recyclerView = findViewById(R.id.profile_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProxyNodeAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.scheduleLayoutAnimation();
        // The singleton may not exist yet on first open, and its nodes field is read right below.
        if (NodeRepository.instance == null) {
            NodeRepository.instance = new NodeRepository();
        }
        ArrayList list = NodeRepository.instance.nodes;
        // A null or empty list triggers a server reload, but the adapter still receives the list
        // read above, which may be null or empty. A fuller list can only reach the adapter later
        // through onUINotifyEvent().
        if (list == null || list.isEmpty()) {
            ServerUtils.reloadServers();
        }
        adapter.setItems(list);
        adapter.refresh();
        // Both the row container and the checker child are added to childClickViewIds, so taps on
        // either view are routed through the adapter.
        int[] clickIds = {R.id.parent_container, R.id.checker_child};
        for (int i = 0; i < 2; i++) {
            adapter.childClickViewIds.add(clickIds[i]);
        }
        // Preselects the first row only when there is at least one node, so a null or empty list
        // leaves nothing selected.
        if (list != null && list.size() > 0) {
            adapter.select(0, true, true, null);
        }
        adapter.selectListener = new NodeSelectListener() {
        };

        checkerView = findViewById(R.id.checker);
        checkerView.setOnClickListener(new CheckerClickListener(this, 0));
        // The checker icon mirrors the stored "smart:clicked" flag, which defaults to false and so
        // to the unselected icon.
        if (Prefs.getBoolean("smart:clicked", false)) {
            checkerView.setImageResource(R.drawable.ic_checkbox_selected);
        } else {
            checkerView.setImageResource(R.drawable.ic_checkbox_default);
        }
    }

    @Override
    public final void dismiss() {
        // nativeAd is null if show() never reached its assignment, for example when an earlier
        // step threw inside its try.
        super.dismiss();
        EventBus.getDefault().unregister(this);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_proxy_node);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUINotifyEvent(UiNotifyEvent event) {
        // Only type 4 events whose data is Boolean true refresh the list. Because of
        // short-circuiting, the cast runs only for type 4. A null payload there would fail on
        // unboxing.
        if (event.type == 4 && (Boolean) event.data) {
            if (NodeRepository.instance == null) {
                NodeRepository.instance = new NodeRepository();
            }
            adapter.setItems(NodeRepository.instance.nodes);
            // Unlike setupNodeList(), this reads nodes without a null check, so it relies on the
            // repository holding a list by the time this event arrives.
            if (!NodeRepository.instance.nodes.isEmpty()) {
                adapter.select(0, true, true, null);
            }
        }
    }

    @Override
    public final void show() {
        // super.show() runs first so onCreate() has already set the layout before any findViewById
        // below.
        super.show();
        // Every step shares one try, so a failure partway through only prints a trace and leaves
        // the later steps undone.
        try {
            EventBus.getDefault().register(this);
            Analytics.instance.logEvent("f_server_page");
            findViewById(com.ironsource.sdk.mediation.R.id.back).setOnClickListener(new BackClickListener(this, 1));
            setupNodeList();

            nativeAd = findViewById(R.id.ad_native);
            if (AdSwitch.isNativeAdEnabled()) {
                HelperUtils.showAdOnActivity(APPSetting.getUnits().getAdNativeId(), nativeAd, null);
            } else {
                nativeAd.setVisibility(View.GONE);
            }
            // Starts an interstitial load only when none is loaded, so reopening the page does not
            // request a second one.
            if (!InterstitialAds.isLoaded()) {
                InterstitialAds.load("ca-app-pub-0000000000000000/0000000000");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
