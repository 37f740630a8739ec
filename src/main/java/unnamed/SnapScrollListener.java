package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SnapScrollListener extends RecyclerView.OnFlingListener {

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public boolean scrolled = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Snaps only once scrolling stops after real movement, not on every idle state.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                // Cleared before snapping; the snap scroll sets it again and triggers one more
                // check when it settles.
                scrolled = false;
                snapToTarget();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                scrolled = true;
            }
        }
    };
    public RecyclerView recyclerView;

    /**
     * Snaps to the calculated snap position
     */
    public void snapToTarget() {
        // A no-op until a RecyclerView is attached.
        if (recyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        final View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }

        // Index 0 is horizontal and index 1 is vertical, so the array needs at least two entries.
        int[] snapDistance = calculateDistance(layoutManager, snapView);

        // Skipping a zero distance ends the snap cycle; otherwise every settle would start another
        // scroll.
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1]);
        }
    }

    /**
     * Calculate how much the View needs to scroll
     *
     * @param layoutManager The RecyclerView's LayoutManager
     * @param targetView    The target view
     * @return An array of size 2 holding the horizontal and vertical distances
     */
    public abstract int[] calculateDistance(RecyclerView.LayoutManager layoutManager, View targetView);

    /**
     * Find the target view on different LayoutManager
     *
     * @param layoutManager The RecyclerView's LayoutManager
     * @return Target SnapView
     */
    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);
}
