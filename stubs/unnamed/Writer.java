package unnamed;

/**
 * Stand-in for protobuf's field writer; the app only passes it on.
 */
public interface Writer {
}
