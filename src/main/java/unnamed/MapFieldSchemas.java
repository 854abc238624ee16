/*
 * Keeps two map field schemas: a full one loaded by reflection and a lite one built directly.
 */
package unnamed;

public final class MapFieldSchemas {

    public static final MapFieldSchema fullSchema = loadFullSchema();
    public static final MapFieldSchema liteSchema = new MapFieldSchemaLite();

    public static MapFieldSchema getFullSchema() {
        return fullSchema;
    }

    public static MapFieldSchema getLiteSchema() {
        return liteSchema;
    }

    public static MapFieldSchema loadFullSchema() {
        try {
            // Any failure to find or construct the class leaves fullSchema null, so callers of
            // getFullSchema must accept null.
            return (MapFieldSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

}
