/*
 * Returns a MessageSchema for the requested class type.
 */
package unnamed;

public interface ProviderLookup {
    <T> MessageSchema<T> createProvider(Class<T> type);
}
