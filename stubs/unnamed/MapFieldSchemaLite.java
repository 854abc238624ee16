package unnamed;

/**
 * Stand-in for protobuf's map field schema of lite messages.
 */
public class MapFieldSchemaLite implements MapFieldSchema {
}
