/*
 * Supplies the lazy value for BuiltInsLoader's companion. It is a zero-argument function that
 * looks up BuiltInsLoader implementations through ServiceLoader and returns the first one.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ServiceLoader;

public final class ServiceLoaderInitializer extends Lambda implements Function0 {
    public static final ServiceLoaderInitializer INSTANCE = new ServiceLoaderInitializer();

    public ServiceLoaderInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Searches with the interface's own class loader, so an implementation is found only when
        // its META-INF/services entry is visible to that loader.
        ServiceLoader<BuiltInsLoader> implementations = ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader());
        Intrinsics.checkNotNullExpressionValue(implementations, "implementations");
        // Only the first implementation found is used; if none is found, every invocation throws
        // an IllegalStateException.
        BuiltInsLoader loaderImpl = (BuiltInsLoader) CollectionsKt.firstOrNull(implementations);
        if (loaderImpl == null) {
            throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
        }
        return loaderImpl;
    }
}
