/*
 * Inflates every row from one layout. On each bind it attaches click listeners to the views listed
 * in childClickViewIds, then lets the subclass fill the row through bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A RecyclerView adapter of rows from one layout that reports clicks on the row views listed in
 * childClickViewIds.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be filled before rows bind. Each listed id must exist in the row layout, or
     * findViewById returns null and setOnClickListener throws.
     */
    public final ArrayList<Integer> childClickViewIds = new ArrayList<>();

    private final int rowLayout;

    protected BaseListAdapter(int rowLayout) {
        this.rowLayout = rowLayout;
    }

    /** Fills the row for position. */
    protected abstract void bind(View row, int position);

    /** A listed view of the row at position was clicked. */
    protected abstract void onChildClick(View view, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (int id : childClickViewIds) {
            // The position is read at click time, not captured from binding, so a row that moved
            // since it was bound reports where it is now.
            holder.itemView.findViewById(id).setOnClickListener(
                    v -> onChildClick(v, holder.getBindingAdapterPosition()));
        }
        bind(holder.itemView, position);
    }
}
