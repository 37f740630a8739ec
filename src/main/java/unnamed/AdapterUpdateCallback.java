/*
 * Forwards list-diff update events to a RecyclerView adapter. Each insert, remove, move and change
 * callback becomes the matching adapter notify call with the same positions and counts, so the
 * adapter animates only the affected rows.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListUpdateCallback;

public final class AdapterUpdateCallback implements ListUpdateCallback {
    public final RecyclerView.Adapter adapter;

    public AdapterUpdateCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        this.adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        this.adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        this.adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload is passed through unchanged, so the adapter can do a partial rebind of the
        // changed rows.
        this.adapter.notifyItemRangeChanged(position, count, payload);
    }
}
