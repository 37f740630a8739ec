/*
 * Runs a group of view animations as one unit: start pushes the shared delay, interpolator and a
 * single shared listener into each animation, then starts each view's animator. The shared
 * listener folds the many per-view start and end callbacks into one start and one end for the
 * outer listener. The running flag makes repeated start or cancel calls return early.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class AnimatorSet {
    public final ArrayList<ViewAnimation> animators = new ArrayList<>();

    /**
     * A negative value means no delay is pushed; only values of zero or more reach setDelay.
     */
    public long delay = -1L;
    public Interpolator interpolator;
    public AnimationListener listener;
    public boolean running;

    public final AnimationListenerAdapter animatorListener = new AnimationListenerAdapter() {
        public boolean started = false;
        // Counts ends in the current run; when it reaches the number of animations, for example 3
        // of 3, the outer end fires once and all state resets for the next run.
        public int endCount = 0;
        @Override public void onAnimationStart(View view) {
            if (started) return;

            started = true;

            AnimationListener listener = AnimatorSet.this.listener;
            if (listener != null)
                listener.onAnimationStart(null);
        }
        @Override public void onAnimationEnd(View view) {
            endCount += 1;
            if (endCount == animators.size()) {
                AnimationListener listener = AnimatorSet.this.listener;
                if (listener != null)
                    listener.onAnimationEnd(null);

                started = false;
                endCount = 0;
                running = false;
            }
        }
    };

    public void cancel() {
        if (!running) return;

        for (ViewAnimation animator : animators)
            animator.cancel();

        running = false;
    }

    public void start() {
        if (running) return;

        for (ViewAnimation animator : animators) {
            if (delay >= 0L)
                animator.setDelay(delay);
            if (interpolator != null) {
                View view = animator.view.get();
                if (view != null)
                    view.animate().setInterpolator(interpolator);
            }
            // The shared listener is attached even with no listener set: its end clears running.
            animator.setListener(animatorListener);
            View view = animator.view.get();
            if (view != null)
                view.animate().start();
        }

        running = true;
    }
}
