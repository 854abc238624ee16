package unnamed;

public final class ProtoSchemas {
  /**
   * May be null when the full schema cannot be loaded.
   */
  public static final SchemaProvider FULL_SCHEMA = loadFullSchema();
  public static final SchemaProvider LITE_SCHEMA = new LiteSchema();

  public static SchemaProvider getFullSchema() {
    return FULL_SCHEMA;
  }

  public static SchemaProvider getLiteSchema() {
    return LITE_SCHEMA;
  }

  /**
   * The class is looked up by name. Any exception while loading or constructing it yields null
   * instead of an error.
   */
  public static SchemaProvider loadFullSchema() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (SchemaProvider) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
