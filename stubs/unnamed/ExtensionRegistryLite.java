package unnamed;

/**
 * Stand-in for protobuf's extension registry; the app only passes it on.
 */
public interface ExtensionRegistryLite {
}
