/*
 * bind reads the asset once and tags the more control with its link. It then installs a
 * RecyclerView adapter built over the parsed video array. Each row is inflated from item_video,
 * filled with a title and tagged with its link. The shared VideoItemClickListener reads that tag
 * when a row is tapped. A missing or unparsable file hides the whole section instead.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.proxy.baby.voidvpn.R;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the result page's video section (containerRoot: the "more" control and the list) from
 * assets/videos.json: {"more": link, "videos": [{"title", "link"}]}.
 */
public class VideoListController {
    public final View containerRoot;
    public final Context context;

    public VideoListController(View containerRoot, Context context) {
        this.containerRoot = containerRoot;
        this.context = context;
    }

    /** Rows carry their link as tag, as does the "more" control, for the click listeners. */
    public void bind(RecyclerView recyclerView, VideoItemClickListener listener) {
        JSONObject json;
        try (InputStream in = context.getAssets().open("videos.json")) {
            // The \A delimiter matches only the start of input, so next returns the whole file. An
            // empty file throws and so hides the section.
            json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            // Without a readable list the section is hidden.
            containerRoot.setVisibility(View.GONE);
            return;
        }
        // optString gives an empty string if "more" is absent, and MoreClickListener then opens
        // that as it is.
        containerRoot.findViewById(R.id.more).setTag(json.optString("more"));
        JSONArray videos = json.optJSONArray("videos");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter reads the parsed array directly, so the rows show the file as it was when
        // bind ran.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return videos.length();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_video, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                JSONObject video = videos.optJSONObject(position);
                ((TextView) holder.itemView).setText(video.optString("title"));
                holder.itemView.setTag(video.optString("link"));
                holder.itemView.setOnClickListener(listener);
            }
        });
    }
}
