package unnamed;

/**
 * Stand-in for protobuf's message info factory.
 */
public interface MessageFactory {
    boolean isSupported(Class<?> messageType);

    MessageSchema2 getFactory(Class<?> messageType);
}
