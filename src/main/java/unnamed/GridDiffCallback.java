package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Compares the grid's tiles before and after an update: the same tile has the same menu id and
 * title; its contents are unchanged when every field is.
 */
public final class GridDiffCallback extends DiffUtil.Callback {
    private final List<GridMenuItem> oldItems;
    private final List<GridMenuItem> newItems;

    public GridDiffCallback(List<GridMenuItem> oldItems, List<GridMenuItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        GridMenuItem before = oldItems.get(oldItemPosition);
        GridMenuItem after = newItems.get(newItemPosition);
        return java.util.Objects.equals(before.getMenuId(), after.getMenuId())
                && java.util.Objects.equals(before.getTitle(), after.getTitle());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }
}
