package unnamed;

public interface BuiltInsLoader {
    BuiltInsLoader.BuiltInsLoaderCompanion Companion = BuiltInsLoader.BuiltInsLoaderCompanion.INSTANCE;

    PackageFragmentProvider createPackageFragmentProvider(ModuleDescriptor moduleDescriptor, ClassData classData, Iterable<? extends ClassFactory> factories, FunctionFilter filter, ClassMemberProvider memberProvider, boolean fallback);

    public static final class BuiltInsLoaderCompanion {
        /**
         * Resolved on first access through the service loader. PUBLICATION mode may run the
         * initializer on several threads, but only one result is kept.
         */
        public static final Lazy<BuiltInsLoader> loader$delegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, ServiceLoaderInitializer.INSTANCE);
        public static final BuiltInsLoaderCompanion INSTANCE = new BuiltInsLoaderCompanion();
    }
}
