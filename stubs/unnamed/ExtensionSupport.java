package unnamed;

/**
 * Stand-in for protobuf's extension schema; the app only passes it on.
 */
public interface ExtensionSupport<T> {
}
