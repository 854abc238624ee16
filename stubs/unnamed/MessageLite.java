package unnamed;

/**
 * Stand-in for protobuf's base message type; the app only passes it on.
 */
public interface MessageLite {
}
