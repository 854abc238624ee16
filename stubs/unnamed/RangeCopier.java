package unnamed;

/**
 * Stand-in for protobuf's byte array copier.
 */
public interface RangeCopier {
    byte[] copyRange(byte[] bytes, int offset, int length);
}
