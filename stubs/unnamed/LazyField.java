package unnamed;

/**
 * Stand-in for protobuf's lazily parsed field value.
 */
public class LazyField {
}
