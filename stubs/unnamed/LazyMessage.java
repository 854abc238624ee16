package unnamed;

/**
 * Stand-in for protobuf's lazily parsed message field.
 */
public class LazyMessage {
}
