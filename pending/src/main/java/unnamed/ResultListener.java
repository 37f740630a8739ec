package unnamed;

/**
 * Callback that receives the owner, the lifecycle change, a flag and the call tracker.
 */
public interface ResultListener {
    void onResult(mf owner, LifecycleSource.Change what, boolean flag, CallTracker tracker);
}
