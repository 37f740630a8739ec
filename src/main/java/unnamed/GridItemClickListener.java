package unnamed;

import android.view.View;

/** A tap on a grid tile goes to the grid's listener with that tile. */
public final class GridItemClickListener implements View.OnClickListener {
    private final GridAdapter.GridItemViewHolder holder;
    private final GridMenuItem item;

    public GridItemClickListener(GridAdapter.GridItemViewHolder holder, GridMenuItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        GridAdapter adapter = (GridAdapter) holder.getBindingAdapter();
        if (adapter != null) {
            adapter.listener.onItemClick(item);
        }
    }
}
