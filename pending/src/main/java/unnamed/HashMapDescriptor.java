/*
 * Describes a hash map for serialization by handing a fixed serial name and the key and value
 * descriptors to the map descriptor base.
 */
package unnamed;

public final class HashMapDescriptor extends MapSerialDescriptor {
    public HashMapDescriptor(SerialDescriptor keyDesc, SerialDescriptor valueDesc) {
        super("kotlin.collections.HashMap", keyDesc, valueDesc, null);
        Intrinsics.checkNotNullParameter(keyDesc, "keyDesc");
        Intrinsics.checkNotNullParameter(valueDesc, "valueDesc");
    }
}
