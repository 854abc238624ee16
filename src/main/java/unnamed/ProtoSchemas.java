/*
 * Holds two map field schemas created when the class loads: a lite one built directly, and a full
 * one loaded by reflection, which is null when that class cannot be found or instantiated.
 */
package unnamed;

public final class ProtoSchemas {
  public static final MapFieldSchema FULL_SCHEMA = loadFullSchema();
  public static final MapFieldSchema LITE_SCHEMA = new MapFieldSchemaLite();

  public static MapFieldSchema getFullSchema() {
    return FULL_SCHEMA;
  }

  public static MapFieldSchema getLiteSchema() {
    return LITE_SCHEMA;
  }

  public static MapFieldSchema loadFullSchema() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (MapFieldSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
