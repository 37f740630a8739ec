/*
 * Describes a list-like serial structure named kotlin.collections.LinkedHashSet over the given
 * element descriptor.
 */
package unnamed;

public final class LinkedHashSetDescriptor extends ListLikeDescriptor {
    @Override
    public String getSerialName() {
        return "kotlin.collections.LinkedHashSet";
    }

    public LinkedHashSetDescriptor(SerialDescriptor elementDesc) {
        super(elementDesc, null);
    }
}
