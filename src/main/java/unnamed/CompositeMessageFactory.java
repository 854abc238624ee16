/*
 * Combines several MessageInfoFactory instances into one and asks them in array order.
 */
package unnamed;

public final class CompositeMessageFactory implements MessageInfoFactory {
    public MessageInfoFactory[] factories;

    public CompositeMessageFactory(MessageInfoFactory... factories) {
        this.factories = factories;
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        // Returns true as soon as any factory supports the class. An empty array gives false.
        for (MessageInfoFactory factory : this.factories) {
            if (factory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> cls) {
        // The first supporting factory in array order wins, so order matters when several support
        // the same class. If none does, an UnsupportedOperationException naming the class is
        // thrown.
        for (MessageInfoFactory factory : this.factories) {
            if (factory.isSupported(cls)) {
                return factory.messageInfoFor(cls);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + cls.getName());
    }
}
