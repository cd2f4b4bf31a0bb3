/*
 * Shows a full-screen result page after a connect or disconnect attempt, chosen by the HandleState
 * passed in. onCreate() inflates the fail layout for CONNECT_FAIL and the connected layout for
 * every other state. show() then wires that layout per state, and only while the holding activity
 * is alive. The success page registers connectListener on the shared ConnectTimer to show elapsed
 * time, and dismiss() removes it again. A type 6 bus event closes the page from outside.
 */
package net.ixvera.proxy.baby.ui.dialog;

import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.proxy.baby.voidvpn.R;
import com.ssr.browser.github.database.PrivateDatabase;
import com.ssr.browser.github.database.Profile;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.pojo.HandleState;
import net.ixvera.proxy.baby.ui.MainActivity;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Analytics;
import unnamed.AppLogger;
import unnamed.BackHomeClickListener;
import unnamed.ChangeServerClickListener;
import unnamed.ConnectTimer;
import org.greenrobot.eventbus.EventBus;
import unnamed.HelperUtils;
import unnamed.MoreClickListener;
import unnamed.Prefs;
import unnamed.ProfileSettings;
import unnamed.ResultBackClickListener;
import unnamed.ReviewClickListener;
import unnamed.ServerUtils;
import unnamed.UiNotifyEvent;
import unnamed.VideoItemClickListener;
import unnamed.VideoListController;

public class ResultDialog extends BaseDialog {

    public final HandleState state;
    /**
     * Captured once when the dialog is built. It is used both to inflate the layouts and to check
     * that the activity is still alive before showing.
     */
    public final MainActivity activity = AppCfg.get().getHoldActivity();

    public AdNativeView nativeAd;
    public TextView timerView;

    public View contentView;

    /**
     * Kept as a field so dismiss() can find this exact instance in the timer's listener list.
     * onTick writes only while timerView is set and the dialog is showing. onFinish closes the
     * page.
     */
    public final ConnectTimer.Listener connectListener = new ConnectTimer.Listener() {
        @Override
        public final void onTick(String str) {
            if (timerView != null && isShowing()) {
                timerView.setText(str);
            }
        }

        @Override
        public final void onFinish() {
            dismiss();
        }
    };

    public ResultDialog(HandleState handleState) {
        super(AppCfg.get().getHoldActivity());
        state = handleState;
    }

    /**
     * Used by the success and disconnect branches of show(), which both use the connected layout.
     * It wires back, the video list, the more button and the native ad inside contentView.
     */
    public final void setupViews() {
        findViewById(com.ironsource.sdk.mediation.R.id.back).setOnClickListener(new ResultBackClickListener(
                this, 1));
        VideoListController videoListController = new VideoListController(
                contentView.findViewById(R.id.container_root),
                getContext());
        View moreView = contentView.findViewById(R.id.more);

        RecyclerView recyclerView = contentView.findViewById(R.id.video_list);
        videoListController.bind(recyclerView, new VideoItemClickListener(this));
        moreView.setOnClickListener(new MoreClickListener(this, 1));

        nativeAd = findViewById(R.id.ad_native);
        HelperUtils.showAdOnActivity(APPSetting.getUnits().getAdNativeId(), nativeAd, null);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);

        // Only the success branch of show() adds connectListener, so only that state removes it.
        // Otherwise the shared singleton would keep a reference to this dialog after it closes.
        if (state == HandleState.CONNECT_SUCCESS) {
            CopyOnWriteArrayList listeners = ConnectTimer.getInstance().listeners;
            try {
                // The CopyOnWriteArrayList iterator walks a snapshot, so removing inside the loop
                // does not throw. Each time a copy of the listener is met, remove() drops one
                // occurrence. If it was added twice, both copies go.
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    if (it.next() == connectListener) {
                        listeners.remove(connectListener);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // CONNECT_FAIL gets the fail layout. CONNECT_SUCCESS, DISCONNECT and any other state share
        // the connected layout, which show() adjusts afterwards.
        switch (state) {
            case CONNECT_FAIL:
                contentView = View.inflate(activity, R.layout.dialog_result_fail, null);
                break;

            case CONNECT_SUCCESS:
            case DISCONNECT:
            default:
                contentView = View.inflate(activity, R.layout.dialog_result_connected, null);
                break;
        }
        setContentView(contentView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUINotifyEvent(UiNotifyEvent event) {
        // Type 6 events close the page. dismiss() also unregisters from the bus and drops the
        // timer listener.
        if (event.type == 6) {
            dismiss();
        }
    }

    @Override
    public final void show() {
        // Showing a window for a destroyed or finishing activity fails, so in that case nothing is
        // shown, registered or wired.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            super.show();
            EventBus.getDefault().register(this);
            switch (state) {
                case CONNECT_FAIL:
                    Analytics.instance.logEvent("p_connect_fail_page");

                    // The fail page only wires its two buttons, back home and change server.
                    findViewById(R.id.back_home).setOnClickListener(new BackHomeClickListener(
                            this, 1));
                    findViewById(R.id.change_server).setOnClickListener(new ChangeServerClickListener(
                            this, 2));
                    break;
                case CONNECT_SUCCESS:
                    Analytics.instance.logEvent("p_connect_page");
                    try {
                        setupViews();

                        TextView textView = findViewById(R.id.msg);
                        textView.setText(net.ixvera.proxy.baby.common.R.string.str_connected);

                        timerView = findViewById(R.id.timer);
                        ConnectTimer timer = ConnectTimer.getInstance();
                        // The listener is added before the timer starts. Elapsed time then reaches
                        // timerView through onTick until dismiss() removes it.
                        timer.listeners.add(connectListener);
                        timer.start();
                        long profileId = ProfileSettings.getSelectedProfileId();
                        Profile profile;
                        // Any lookup failure leaves profile null. SQLException is logged and
                        // mapped to null. A database that cannot be opened is rewrapped as
                        // IOException, then caught by the outer handler, printed and mapped to
                        // null as well.
                        try {
                            try {
                                // Lets the checked SQLException handler below compile
                                if (false) {
                                    throw new SQLException();
                                }
                                profile = PrivateDatabase.instance.getProfileDao().getProfile(profileId);
                            } catch (SQLiteCantOpenDatabaseException e) {
                                throw new IOException(e);
                            } catch (SQLException e) {
                                AppLogger.tree.warn(e);
                                profile = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            profile = null;
                        }
                        // The flag image is always the fixed "usa.png" asset, whatever the
                        // selected profile. Only the country text depends on the profile.
                        ServerUtils.loadFlag("usa.png", findViewById(R.id.server));
                        // When the profile is null, the country view keeps whatever text the
                        // layout gives it.
                        if (profile != null) {
                            ((TextView) findViewById(R.id.country)).setText(profile.getCountry());
                        }
                        // The review prompt stays visible, with a click handler, only until
                        // "rate_us" becomes true; it defaults to false. Both branches return,
                        // which ends the success case.
                        boolean rated = Prefs.getBoolean("rate_us", false);
                        View reviewView = findViewById(R.id.review);
                        if (!rated) {
                            reviewView.setVisibility(View.VISIBLE);
                            reviewView.setOnClickListener(new ReviewClickListener(this, 2));
                            return;
                        }
                        reviewView.setVisibility(View.GONE);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                // Reuses the connected layout, but hides the timer, the faster-node block and the
                // review prompt, and swaps in the disconnect message. This branch has no try, so a
                // failure here propagates out of show().
                case DISCONNECT:
                    setupViews();

                    findViewById(R.id.timer).setVisibility(View.GONE);
                    findViewById(R.id.node_faster_layout).setVisibility(View.GONE);
                    findViewById(R.id.review).setVisibility(View.GONE);

                    TextView msgView = findViewById(R.id.msg);
                    msgView.setText(net.ixvera.proxy.baby.common.R.string.disconnect_success);
                    Analytics.instance.logEvent("p_disconnect_page");
            }
        }
    }
}
