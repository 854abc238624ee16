package unnamed;

/**
 * Stand-in for protobuf's message info; the app only passes it on.
 */
public interface MessageInfo {
}
