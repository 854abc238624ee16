package unnamed;

/**
 * Stand-in for protobuf's message info factory.
 */
public interface MessageInfoFactory {
    boolean isSupported(Class<?> messageType);

    MessageInfo messageInfoFor(Class<?> messageType);
}
