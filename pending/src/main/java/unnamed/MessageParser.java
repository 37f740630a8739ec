package unnamed;

/**
 * Parses messages of the given type.
 */
public interface MessageParser<MessageType> {
    /**
     * Reads one message of MessageType from input, using the given context.
     */
    MessageType parse(InputReader input, ParseContext context);
}
