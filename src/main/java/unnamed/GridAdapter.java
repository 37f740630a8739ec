/*
 * RecyclerView adapter for a grid menu. submitItems diffs the new list against the current one,
 * dispatches the resulting changes to the adapter and then replaces the backing list.
 * onCreateViewHolder inflates one item layout per holder, and onBindViewHolder fills the title and
 * border tint of each position and attaches a click handler and a one-time pre-draw action. All
 * items share the ColorStateList given at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.GalneVio.R;

import java.util.ArrayList;
import java.util.List;

public final class GridAdapter extends RecyclerView.Adapter {
	public static final Companion Companion = new Companion(null);
	/**
	 * Current items, in step with what the RecyclerView was last told; they are changed through
	 * submitItems.
	 */
	public ArrayList<GridMenuItem> gridItems;
	public ColorStateList colorStateList;
	public final OnItemClickListener listener;

	public interface OnItemClickListener {
		void onItemClick(GridMenuItem item);
	}

	public final class GridItemViewHolder extends RecyclerView.ViewHolder {
		public RelativeLayout borderLayout;
		public TextView titleView;
		public ImageView iconView;
		public final View itemView;

		/**
		 * Looks up the title, icon and border views once per inflated view; a missing id fails
		 * here through the null checks rather than at bind time.
		 */
		public GridItemViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");
			this.itemView = view;
			View found = view.findViewById(R.id.textViewTitle);
			Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.textViewTitle)");
			this.titleView = (TextView) found;
			found = view.findViewById(R.id.imageViewIcon);
			Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.imageViewIcon)");
			this.iconView = (ImageView) found;
			found = view.findViewById(R.id.relativeLayoutGridItemBorder);
			Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.r…tiveLayoutGridItemBorder)");
			this.borderLayout = (RelativeLayout) found;
		}

	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker constructorMarker) {
		}
	}

	public GridAdapter(OnItemClickListener listener, Context appContext, ColorStateList colorStateList) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		Intrinsics.checkNotNullParameter(appContext, "appContext");
		Intrinsics.checkNotNullParameter(colorStateList, "colorStateList");
		this.listener = listener;
		this.colorStateList = colorStateList;
		this.gridItems = new ArrayList<>();
	}

	public final void submitItems(List<GridMenuItem> items) {
		Intrinsics.checkNotNullParameter(items, "items");
		// The diff is taken against gridItems before it is replaced, with move detection enabled.
		DiffUtil.DiffResult diffCallback = DiffUtil.calculateDiff(new GridDiffCallback(this.gridItems, items), true);
		Intrinsics.checkNotNullExpressionValue(diffCallback, "DiffUtil.calculateDiff(diffCallback)");
		// Changes are dispatched first and the contents are swapped after. The items are copied in
		// rather than keeping the caller's list, so later edits to that list do not reach the
		// adapter.
		diffCallback.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
		this.gridItems.clear();
		this.gridItems.addAll(items);
	}

	@Override
	public int getItemCount() {
		return this.gridItems.size();
	}

	/**
	 * IDs equal positions, e.g. the third item gets id 2, so an id follows a slot rather than an
	 * item.
	 */
	@Override
	public long getItemId(int position) {
		return (long) position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		Context ctx = parent.getContext();
		// attachToRoot is false because the RecyclerView attaches the view itself; the parent only
		// supplies layout params.
		View view = LayoutInflater.from(ctx).inflate(R.layout.gridview_item, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "view");
		return new GridAdapter.GridItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// onCreateViewHolder only creates GridItemViewHolder instances, so this cast holds for
		// holders made by this adapter.
		GridItemViewHolder holder = (GridItemViewHolder) viewHolder;
		Intrinsics.checkNotNullParameter(holder, "holder");
		Object listItem = this.gridItems.get(position);
		Intrinsics.checkNotNullExpressionValue(listItem, "gridItems[position]");
		GridMenuItem item = (GridMenuItem) listItem;
		Intrinsics.checkNotNullParameter(item, "item");
		holder.borderLayout.setBackgroundTintList(this.colorStateList);
		TextView titleView = holder.titleView;
		String title = item.getTitle();
		// Each literal backslash followed by s in the title becomes a space; a null title sets
		// null text.
		titleView.setText(title != null ? title.replace("\\s", " ") : null);
		View v = holder.itemView;
		// A fresh listener bound to this holder and item is set on every bind, replacing the one
		// left over from the view's previous position.
		v.setOnClickListener(new GridItemClickListener(holder, item));
		// The action runs once, just before the item view's next draw, and the listener then
		// removes itself.
		Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(v, new GridItemPreDrawAction(v, holder, item)), "OneShotPreDrawListener.add(this) { action(this) }");
	}

}
