package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A registry of {@link MessageSchema} instances per message class.
 */
public final class SchemaRegistry {

  public static final SchemaRegistry DEFAULT_REGISTRY = new SchemaRegistry();

  /**
   * Returns the shared instance.
   */
  public static SchemaRegistry getInstance() {
    return DEFAULT_REGISTRY;
  }

  /** The factory used to create message schemas. */
  public final ProviderLookup schemaFactory = new ReflectiveProviderLookup();

  /**
   * A cache of {@link MessageSchema} per message class.
   */
  public final ConcurrentMap<Class<?>, MessageSchema<?>> schemaCache = new ConcurrentHashMap<>();

  /** Returns the schema for the given message. */
  public final <T> MessageSchema<T> schemaFor(T message) {
    // Keyed by the runtime class, so each subclass gets its own schema. A null message throws
    // here.
    return schemaForType((Class<T>) message.getClass());
  }

  /**
   * Returns the schema for the given message type if it is already created. Otherwise, create a new
   * one and cache it for later use.
   */
  public final <T> MessageSchema<T> schemaForType(Class<T> messageType) {
    ProtoUtil.checkNotNullWithMessage(messageType, "messageType");
    // Lock-free: two threads may both create a schema for the same type.
    MessageSchema<T> schema = (MessageSchema<T>) schemaCache.get(messageType);
    if (schema == null) {
      schema = (MessageSchema<T>) schemaFactory.createProvider(messageType);
      ProtoUtil.checkNotNullWithMessage(messageType, "messageType");
      ProtoUtil.checkNotNullWithMessage(schema, "schema");
      // putIfAbsent keeps the first schema stored. A losing thread returns that cached schema and
      // drops its own, so all callers share one instance.
      MessageSchema<?> prev = schemaCache.putIfAbsent(messageType, schema);
      if (prev != null) {
        return (MessageSchema<T>) prev;
      }
    }
    return schema;
  }
}
