/*
 * Holds two extension schemas created once, when the class loads: a lite one that is always
 * present, and a full one looked up by name that may be absent. getFullSchema turns an absent full
 * schema into an exception at the point of use.
 */
package unnamed;

public final class ExtensionSchemas {

    public static final ExtensionSupport<?> emptySchema = new LiteExtensionSupport();

    /**
     * loadFullSchema catches every Exception, so this initializer stores null rather than making
     * class loading fail.
     */
    public static final ExtensionSupport<?> fullSchema = loadFullSchema();

    /**
     * Loads the full schema by reflection, so builds without that class still start. Any failure
     * yields null.
     */
    public static ExtensionSupport<?> loadFullSchema() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            // Needs a no-argument constructor; a missing class, a failed construction or a failed
            // cast all land in the catch.
            return (ExtensionSupport<?>) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public static ExtensionSupport<?> getEmptySchema() {
        return emptySchema;
    }

    /**
     * Fails only when the schema is requested, not when the class loads.
     */
    public static ExtensionSupport<?> getFullSchema() {
        if (fullSchema != null) {
            return fullSchema;
        }
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }
}
