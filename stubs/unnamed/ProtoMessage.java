package unnamed;

/**
 * Stand-in for protobuf's message as its text printer reads it.
 */
public interface ProtoMessage {
    ProtoMessage defaultInstance();
}
