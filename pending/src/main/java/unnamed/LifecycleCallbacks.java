/*
 * Gives the six df callbacks declared here empty default bodies, each taking an mf, so an
 * implementer overrides only the callbacks it needs.
 */
package unnamed;

public interface LifecycleCallbacks extends df {

    @Override // unnamed.df
    default void a(mf lifecycleOwner) {}

    @Override // unnamed.df
    default void b(mf lifecycleOwner) {}

    @Override // unnamed.df
    default void c(mf lifecycleOwner) {}

    @Override // unnamed.df
    default void d(mf lifecycleOwner) {}

    @Override // unnamed.df
    default void e(mf lifecycleOwner) {}

    @Override // unnamed.df
    default void f(mf lifecycleOwner) {}
}
