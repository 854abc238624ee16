package unnamed;

/**
 * Delegates to the first factory that supports the class, so array order decides precedence when
 * several match.
 */
public final class CompositeMessageFactory implements MessageFactory {
    public MessageFactory[] factories;

    public CompositeMessageFactory(MessageFactory... messageFactoryArr) {
        this.factories = messageFactoryArr;
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        for (MessageFactory isSupported : this.factories) {
            if (isSupported.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageSchema2 getFactory(Class<?> cls) {
        // Uses the same first-match order as isSupported. If no factory matches, it throws
        // UnsupportedOperationException naming the class.
        for (MessageFactory messageFactory : this.factories) {
            if (messageFactory.isSupported(cls)) {
                return messageFactory.getFactory(cls);
            }
        }
        String name = cls.getName();
        throw new UnsupportedOperationException(name.length() != 0 ? "No factory is available for message type: ".concat(name) : new String("No factory is available for message type: "));
    }
}
