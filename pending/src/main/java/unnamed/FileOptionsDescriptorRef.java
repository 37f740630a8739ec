/*
 * Bound property reference whose get returns the descriptor of the FileOptions companion it was
 * built with.
 */
package unnamed;

public final class FileOptionsDescriptorRef extends BoundPropertyReference {
    @Override
    public Object get() {
        return ((FileOptions.Companion) receiver).getDescriptor();
    }

    public FileOptionsDescriptorRef(FileOptions.Companion companion) {
        super(companion, FileOptions.Companion.class, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0);
    }
}
