/*
 * reloadServers reads the node list from the assets on a worker thread and parses every entry into
 * a Profile. It then stores the whole list in the database and in the repository. It always posts
 * a UiNotifyEvent, so listeners learn the outcome either way. loadFlag decodes a bundled image
 * synchronously on the caller's thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.ssr.browser.github.database.PrivateDatabase;
import com.ssr.browser.github.database.Profile;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import net.ixvera.proxy.baby.app.AppCfg;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The proxy nodes that ship with the app (assets/servers.json) and their flags.
 */
public class ServerUtils {
    /**
     * On a background thread, loads the shipped nodes into PrivateDatabase and
     * NodeRepository.instance, then posts UiNotifyEvent type 4 with whether that worked.
     */
    public static void reloadServers() {
        // Taken on the calling thread before the worker starts, so the worker touches only the
        // application context.
        Context context = AppCfg.get().getHoldActivity().getApplicationContext();
        new Thread(() -> {
            boolean loaded = false;
            try (InputStream in = context.getAssets().open("servers.json")) {
                JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                ArrayList<Profile> nodes = new ArrayList<>();
                // An entry missing id, country, host or port throws before anything is stored.
                // Then none of the list is kept and the event carries false.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    nodes.add(new Profile(o.getLong("id"), o.getString("country"), o.getString("host"),
                            o.getInt("port")));
                }
                PrivateDatabase.instance.getProfileDao().putAll(nodes);
                NodeRepository.instance.nodes = nodes;
                loaded = true;
            } catch (Exception e) {
                AppLogger.tree.warn(e);
            }
            // Posted from the worker thread, whether or not loading succeeded.
            EventBus.getDefault().post(new UiNotifyEvent(4, loaded));
        }, "reload-servers").start();
    }

    /** Shows the flag image assetName (under assets) in view. */
    public static void loadFlag(String assetName, ImageView view) {
        try (InputStream in = view.getContext().getAssets().open(assetName)) {
            // decodeStream returns null for data it cannot decode, which clears the view's image.
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            AppLogger.tree.warn(e);
        }
    }
}
