/*
 * Snaps a RecyclerView so that the child nearest the middle of the visible area ends up centred.
 * findSnapView picks the child whose centre is closest to the container's centre.
 * calculateDistanceToFinalSnap then returns the signed x and y offsets from that child's centre to
 * the container's centre. Both read positions through OrientationHelper objects that are cached in
 * the two fields and rebuilt whenever a different layout manager is passed in.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CenterSnapHelper extends SnapHelper {
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;
    
    @Override
    public int[] calculateDistanceToFinalSnap(final RecyclerView.LayoutManager layoutManager, final View view) {
        // Index 0 holds the horizontal offset and index 1 the vertical one; an axis that cannot
        // scroll gets 0, so the snap never moves along it.
        final int[] array = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            array[0] = this.distanceToCenter(view, this.getHorizontalHelper(layoutManager));
        } else {
            array[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            array[1] = this.distanceToCenter(view, this.getVerticalHelper(layoutManager));
        } else {
            array[1] = 0;
        }
        return array;
    }
    
    @Override
    public View findSnapView(final RecyclerView.LayoutManager layoutManager) {
        // Vertical is checked first, so a layout manager that scrolls both ways is snapped by its
        // vertical centre only.
        if (layoutManager.canScrollVertically()) {
            return this.findCenterView(layoutManager, this.getVerticalHelper(layoutManager));
        }
        if (layoutManager.canScrollHorizontally()) {
            return this.findCenterView(layoutManager, this.getHorizontalHelper(layoutManager));
        }
        return null;
    }
    
    /**
     * The result is the child's decorated centre minus the centre of the padded area; a positive
     * value means the child lies past the centre. For example, start 100 and size 200 give centre
     * 200, padding start 0 and space 300 give 150, so the distance is 50.
     */
    public final int distanceToCenter(final View view, final OrientationHelper orientationHelper) {
        return orientationHelper.getDecoratedStart(view) + orientationHelper.getDecoratedMeasurement(view) / 2 - (orientationHelper.getStartAfterPadding() + orientationHelper.getTotalSpace() / 2);
    }
    
    /**
     * Scans every attached child once and keeps the one with the smallest absolute centre
     * distance; with no children it returns null.
     */
    public final View findCenterView(final RecyclerView.LayoutManager layoutManager, final OrientationHelper orientationHelper) {
        final int childCount = layoutManager.getChildCount();
        View child = null;
        if (childCount == 0) {
            return null;
        }
        int i = 0;
        // Starting at Integer.MAX_VALUE means the first child is always taken, and the strict
        // less-than keeps the earlier child on a tie.
        int n = Integer.MAX_VALUE;
        final int n2 = orientationHelper.getStartAfterPadding() + orientationHelper.getTotalSpace() / 2;
        while (i < childCount) {
            final View child2 = layoutManager.getChildAt(i);
            final int abs = Math.abs(orientationHelper.getDecoratedStart(child2) + orientationHelper.getDecoratedMeasurement(child2) / 2 - n2);
            View view;
            int n3;
            if (abs < n) {
                view = child2;
                n3 = abs;
            } else {
                n3 = n;
                view = child;
            }
            ++i;
            child = view;
            n = n3;
        }
        return child;
    }
    
    public final OrientationHelper getHorizontalHelper(final RecyclerView.LayoutManager layoutManager) {
        // The helper is tied to one layout manager by identity, so a swapped layout manager gets a
        // fresh helper rather than measuring through the old one.
        if (this.horizontalHelper == null || this.horizontalHelper.mLayoutManager != layoutManager) {
            this.horizontalHelper = new HorizontalHelper(layoutManager);
        }
        return this.horizontalHelper;
    }
    
    public final OrientationHelper getVerticalHelper(final RecyclerView.LayoutManager layoutManager) {
        if (this.verticalHelper == null || this.verticalHelper.mLayoutManager != layoutManager) {
            this.verticalHelper = new VerticalHelper(layoutManager);
        }
        return this.verticalHelper;
    }
}
