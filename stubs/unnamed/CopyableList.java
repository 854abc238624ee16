package unnamed;

/**
 * Stand-in for protobuf's list that makes copies of itself; the app only passes it on.
 */
public interface CopyableList<E> {
}
