/*
 * Adds a copy() operation to ProtoMessageLite and declares the type Cloneable.
 */
package unnamed;

public interface CloneableMessage extends ProtoMessageLite, Cloneable {
    CloneableMessage copy();
}
