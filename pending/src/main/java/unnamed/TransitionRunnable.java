/*
 * Finishes the incoming side of a fragment shared-element transition. run collects the incoming
 * shared views into inSharedViews, notifies the fragments' shared-element callbacks, then
 * retargets the transition from outgoing to incoming views and records the epicenter's screen
 * bounds into the shared Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class TransitionRunnable implements Runnable {
    public final FragmentTransitionImpl manager;

    public final Fragment inFragment;

    public final boolean isPop;

    public final ArrayMap nameMap;

    public final View placeholderView;

    public final ArrayList outSharedViews;

    public final Object epicenterTransition;

    /**
     * Filled in place by run, so whoever holds this Rect sees the updated epicenter bounds.
     */
    public final Rect epicenter;

    public final Object sharedElementTransition;

    public final FragmentTransition.FragmentContainerTransition containerTransition;

    public final ArrayList inSharedViews;

    public final Fragment outFragment;

    public TransitionRunnable(FragmentTransitionImpl fragmentTransitionImpl, ArrayMap arrayMap, Object obj, FragmentTransition.FragmentContainerTransition containerTransition, ArrayList arrayList, View view, Fragment fragment, Fragment fragment2, boolean isPop, ArrayList arrayList2, Object obj2, Rect rect) {
        this.manager = fragmentTransitionImpl;
        this.nameMap = arrayMap;
        this.sharedElementTransition = obj;
        this.containerTransition = containerTransition;
        this.inSharedViews = arrayList;
        this.placeholderView = view;
        this.inFragment = fragment;
        this.outFragment = fragment2;
        this.isPop = isPop;
        this.outSharedViews = arrayList2;
        this.epicenterTransition = obj2;
        this.epicenter = rect;
    }

    @Override
    public void run() {
        ArrayMap<String, View> sharedViews = FragmentTransition.captureInSharedElements(this.manager, this.nameMap, this.sharedElementTransition, this.containerTransition);
        // The placeholder view is added only when shared views were captured, placing it alongside
        // the real targets.
        if (sharedViews != null) {
            this.inSharedViews.addAll(sharedViews.values());
            this.inSharedViews.add(this.placeholderView);
        }
        FragmentTransition.callSharedElementStartEnd(this.inFragment, this.outFragment, this.isPop, sharedViews, false);
        Object obj = this.sharedElementTransition;
        // Without a shared-element transition there are no targets to swap and no epicenter to
        // measure.
        if (obj != null) {
            this.manager.swapSharedElementTargets(obj, this.outSharedViews, this.inSharedViews);
            View epicenterView = FragmentTransition.getInEpicenterView(sharedViews, this.containerTransition, this.epicenterTransition, this.isPop);
            // The Rect stays unchanged when no epicenter view is found.
            if (epicenterView != null) {
                this.manager.getBoundsOnScreen(epicenterView, this.epicenter);
            }
        }
    }
}
