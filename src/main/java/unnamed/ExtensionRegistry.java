/*
 * Maps protobuf extensions to the message type they extend plus their field number. Keys compare
 * the target object by identity, not by equals, so the same extension added again with the same
 * default instance and number replaces the earlier entry.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExtensionRegistry {
    public final Map<ExtensionKey, GeneratedMessageLite.GeneratedExtension<?, ?>> extensionsByKey;
    /**
     * Backed by Collections.emptyMap, whose put throws UnsupportedOperationException, so no
     * extension can be added to this instance.
     */
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry(true);

    public static final class ExtensionKey {
        public final Object target;
        public final int number;

        public ExtensionKey(Object obj, int i) {
            this.target = obj;
            this.number = i;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ExtensionKey)) {
                return false;
            }
            ExtensionKey extensionKey = (ExtensionKey) obj;
            return this.target == extensionKey.target && this.number == extensionKey.number;
        }

        @Override
        public int hashCode() {
            // Uses the identity hash to match the == test in equals: a target with identity hash
            // 10 and number 5 gives 10 * 65535 + 5 = 655355.
            return (System.identityHashCode(this.target) * 65535) + this.number;
        }
    }

    public ExtensionRegistry() {
        this.extensionsByKey = new HashMap();
    }

    public ExtensionRegistry(boolean z) {
        this.extensionsByKey = Collections.emptyMap();
    }

    public final void addExtension(GeneratedMessageLite.GeneratedExtension<?, ?> extension) {
        // The key is the containing type's default instance, so all extensions of one message type
        // share that target.
        this.extensionsByKey.put(new ExtensionKey(extension.getContainingTypeDefaultInstance(), extension.getNumber()), extension);
    }
}
