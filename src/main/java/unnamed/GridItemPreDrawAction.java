/*
 * When run, loads a grid tile's icon with Picasso into the holder's icon view.
 */
package unnamed;

import android.view.View;

import com.squareup.picasso.Picasso;

/** Once a tile is laid out, its icon is loaded into it. */
public final class GridItemPreDrawAction implements Runnable {
    private final GridAdapter.GridItemViewHolder holder;
    private final GridMenuItem item;

    public GridItemPreDrawAction(View view, GridAdapter.GridItemViewHolder holder, GridMenuItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void run() {
        String icon = item.getIconSrc();
        // A tile with a null or empty icon source is left as the view already shows it.
        if (icon != null && !icon.isEmpty()) {
            Picasso.get().load(icon).into(holder.iconView);
        }
    }
}
