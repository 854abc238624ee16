package unnamed;

/**
 * Stand-in for protobuf's schema factory. No generated message classes ship here, so it has no
 * schema for any type.
 */
public class ReflectiveProviderLookup implements ProviderLookup {
    @Override
    public <T> MessageSchema<T> createProvider(Class<T> type) {
        throw new UnsupportedOperationException("No schema is available for message type: " + type.getName());
    }
}
