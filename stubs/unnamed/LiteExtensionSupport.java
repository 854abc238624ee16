package unnamed;

/**
 * Stand-in for protobuf's extension schema of lite messages.
 */
public class LiteExtensionSupport implements ExtensionSupport<Object> {
}
