/*
 * Empty generic type that links a containing message type to a value type.
 */
package unnamed;

public class ExtensionDescriptor<ContainingType extends ProtoMessageLite, Type> {
}
