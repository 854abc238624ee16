package unnamed;

/**
 * Stand-in for protobuf's decoder registers; the app only passes it on.
 */
public interface DecoderRegisters {
}
