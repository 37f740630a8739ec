/*
 * Declares the factory for a module's built-in package fragments. Its companion holds a loader
 * created lazily by ServiceLoaderInitializer.
 */
package unnamed;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;

public interface BuiltInsLoader {
    BuiltInsLoader.BuiltInsLoaderCompanion Companion = BuiltInsLoader.BuiltInsLoaderCompanion.INSTANCE;

    PackageFragmentProvider createPackageFragmentProvider(ModuleDescriptor moduleDescriptor, StorageManager classData, Iterable<? extends ClassDescriptorFactory> factories, FunctionFilter filter, ClassMemberProvider memberProvider, boolean fallback);

    public static final class BuiltInsLoaderCompanion {
        /**
         * PUBLICATION mode lets concurrent first readers each run the initializer, but all of them
         * see the single value published first. A lookup that throws is tried again on the next
         * access.
         */
        public static final Lazy<BuiltInsLoader> loader$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ServiceLoaderInitializer.INSTANCE);
        public static final BuiltInsLoaderCompanion INSTANCE = new BuiltInsLoaderCompanion();
    }
}
