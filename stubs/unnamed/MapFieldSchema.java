package unnamed;

/**
 * Stand-in for protobuf's map field schema; the app only passes it on.
 */
public interface MapFieldSchema {
}
