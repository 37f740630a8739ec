/*
 * Returns the one coroutine scope bound to an owner's lifecycle and creates it on first request.
 * The scope is stored in the lifecycle's atomic coroutineScopeRef. A new scope joins a supervisor
 * job with the main dispatcher's immediate variant. Compare-and-set publishes it, so every caller
 * gets the same instance.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

public final class LifecycleScopes
{
    public static final LifecycleCoroutineScope getLifecycleScope(final LifecycleOwner lifecycleOwner) {
        Intrinsics.f(lifecycleOwner, "$this$lifecycleScope");
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.e(lifecycle, "lifecycle");
        Intrinsics.f(lifecycle, "$this$coroutineScope");
        while (true) {
            final LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl)lifecycle.coroutineScopeRef.get();
            if (lifecycleCoroutineScopeImpl != null) {
                return lifecycleCoroutineScopeImpl;
            }
            final CompletableJob supervisorJob = BigDecimalUtils.createSupervisorJob$default(null, 1);
            final EventLoopBase mainDispatcher = Dispatchers.a;
            final MainCoroutineDispatcher b = MainDispatchers.b;
            final LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl2 = new LifecycleCoroutineScopeImpl(lifecycle, CoroutineContext.Element.DefaultImpls.plus((Job)supervisorJob, b.getImmediate()));
            // When another thread stores a scope first, this new scope is dropped and the loop
            // reads the stored one. Only the thread whose store succeeds launches
            // LifecycleLaunchBlock, so it runs once per lifecycle.
            if (lifecycle.coroutineScopeRef.compareAndSet(null, lifecycleCoroutineScopeImpl2)) {
                BigDecimalUtils.launch$default(lifecycleCoroutineScopeImpl2, b.getImmediate(), null, new LifecycleLaunchBlock(lifecycleCoroutineScopeImpl2, null), 2, null);
                return lifecycleCoroutineScopeImpl2;
            }
        }
    }
}
