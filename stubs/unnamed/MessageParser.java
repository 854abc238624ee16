package unnamed;

/**
 * Stand-in for protobuf's message builder.
 */
public interface MessageParser {
    MessageParser mergeFrom(ProtoMessageLite other);

    ProtoMessageLite build();
}
