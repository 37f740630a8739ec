/*
 * Passes a swipe to the helper's callback once the list is idle, and until then retries by posting
 * itself back to the RecyclerView. It stops without calling anything if the view is detached, the
 * recover animation was overridden, or the item no longer has an adapter position.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeRetryRunnable implements Runnable {
    public final SwipeHelper.RecoverAnimation holder;
    public final SwipeHelper owner;
    public final int position;

    public SwipeRetryRunnable(SwipeHelper owner, SwipeHelper.RecoverAnimation holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        if (owner.recyclerView != null && owner.recyclerView.isAttachedToWindow()
                && !holder.overridden
                && holder.viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            final RecyclerView.ItemAnimator animator = owner.recyclerView.getItemAnimator();
            // if animator is running or we have other active recover animations, we try
            // not to call onSwiped. Instead, we post this runnable again.
            if (animator == null || !animator.isRunning(null)) {
                // Any recover animation whose ended flag is false blocks delivery, and the scan
                // stops at the first one it finds.
                boolean hasRunningRecoverAnim = false;
                final int size = owner.recoverAnimations.size();
                for (int i = 0; i < size; i++) {
                    if (!owner.recoverAnimations.get(i).ended) {
                        hasRunningRecoverAnim = true;
                        break;
                    }
                }
                if (!hasRunningRecoverAnim) {
                    owner.callback.onSwiped(holder.viewHolder, position);
                    return;
                }
            }
            // This is reached when the item animator is running or a recover animation is still
            // active, and the retry happens on a later pass of the message loop.
            owner.recyclerView.post(this);
        }
    }
}
