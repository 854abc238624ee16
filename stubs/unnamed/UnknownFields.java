package unnamed;

/**
 * Stand-in for protobuf's unknown field set. This stand-in keeps no fields, so it prints none.
 */
public class UnknownFields {
    public void appendTo(StringBuilder sb, int indent) {
    }
}
