/*
 * Holds the node list and the selected row position, and bind draws each row from them. A tap goes
 * through onChildClick into select, which moves the selection, saves the node's id through
 * ProfileSettings and redraws the old and new rows. setItems swaps the list but leaves the
 * selection alone. The selection is a position, not an id, so after a reorder the same position
 * stays checked.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.proxy.baby.voidvpn.R;
import com.ssr.browser.github.database.Profile;

import java.util.ArrayList;
import java.util.List;

/**
 * The server list: a row per node with its country and flag; the selected row is checked.
 */
public class ProxyNodeAdapter extends BaseListAdapter {
    public NodeSelectListener selectListener;

    /**
     * The caller's list is kept, not copied.
     */
    private List<Profile> items = new ArrayList<>();

    /** Position of the selected node, -1 for none. */
    private int selected = -1;

    public ProxyNodeAdapter() {
        super(R.layout.item_proxy_node);
    }

    public void setItems(List<Profile> list) {
        items = list;
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Selects the node at position; redraws the rows if redraw, stores the node as the chosen
     * profile (ProfileSettings) if save. payload is passed along with the redraw.
     */
    public void select(int position, boolean redraw, boolean save, Object payload) {
        // Kept so the previously checked row can be redrawn unchecked. With -1 there is no old row
        // to notify.
        int old = selected;
        selected = position;
        if (save) {
            // position must be a valid index here, or get throws.
            ProfileSettings.setSelectedProfileId(items.get(position).id);
        }
        if (redraw) {
            if (old >= 0) {
                notifyItemChanged(old, payload);
            }
            notifyItemChanged(position, payload);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    protected void bind(View row, int position) {
        ((TextView) row.findViewById(R.id.country)).setText(items.get(position).getCountry());
        // Only the usa.png flag ships (the nodes are all in the USA).
        ServerUtils.loadFlag("usa.png", (ImageView) row.findViewById(R.id.flag));
        ((ImageView) row.findViewById(R.id.checker_child)).setImageResource(
                position == selected ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_default);
    }

    @Override
    protected void onChildClick(View view, int position) {
        select(position, true, true, null);
    }
}
