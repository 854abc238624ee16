/*
 * Interface for per-type message operations: equality, hashing, merging, creation, freezing, size,
 * initialization checks, and reading and writing through a Reader, a Writer or a byte range.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema<T> {
    boolean isEqual(T message, T otherMessage);

    int getHashCode(T message);

    void mergeFrom(T message, T otherMessage);

    T newInstance();

    void makeImmutable(T message);

    int getSerializedSize(T message);

    boolean isInitialized(T message);

    void readFrom(T message, Reader reader, ExtensionRegistryLite messageSetExtensionRegistry) throws IOException;

    void mergeFromBytes(T message, byte[] data, int offset, int limit, DecoderRegisters registry) throws IOException;

    void writeTo(T message, Writer writer) throws IOException;
}
