package unnamed;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

/**
 * Parses messages of the given type.
 */
public interface MessageParser<MessageType> {
    /**
     * Reads one message of MessageType from input, using the given context.
     */
    MessageType parse(CodedInputStream input, ExtensionRegistryLite context);
}
