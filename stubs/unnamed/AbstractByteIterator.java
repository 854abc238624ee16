package unnamed;

/**
 * Stand-in for protobuf's byte iterator base.
 */
public abstract class AbstractByteIterator {
    public abstract boolean hasNext();

    public abstract byte nextByte();
}
