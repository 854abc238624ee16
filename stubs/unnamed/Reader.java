package unnamed;

/**
 * Stand-in for protobuf's field reader; the app only passes it on.
 */
public interface Reader {
}
