/*
 * Holds the loader only weakly and caches its identity hash, so keys suit hash-based maps;
 * equality compares the two referents by reference.
 */
package unnamed;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Identifies a class loader by identity without keeping it reachable.
 */
public final class ClassLoaderKey {
    public final int identityHash;

    public final WeakReference<ClassLoader> classLoaderRef;

    public ClassLoaderKey(ClassLoader classLoader) {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");

        this.classLoaderRef = new WeakReference<ClassLoader>(classLoader);
        // Taken at construction, so hashCode stays the same after the loader is collected.
        this.identityHash = System.identityHashCode(classLoader);
    }

    public boolean equals(Object other) {
        return other instanceof ClassLoaderKey && this.classLoaderRef.get() == ((ClassLoaderKey)other).classLoaderRef.get();
    }

    public int hashCode() {
        return this.identityHash;
    }

    public String toString() {
        ClassLoader loader = (ClassLoader)this.classLoaderRef.get();
        if (loader != null) {
            ClassLoader it = loader;
            String text = it.toString();
            if (text != null) {
                return text;
            }
        }

        // Used when the loader was collected or its toString returned null.
        return "<null>";
    }
}
