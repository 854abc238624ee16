/*
 * Declares the serialisation members of a lite message: writing to a zzii output, which may throw
 * IOException, reporting the serialized size, and access to unknown fields, descriptor and parser.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzht;
import com.google.android.gms.internal.vision.zzii;

import java.io.IOException;

public interface ProtoMessageLite extends MessageLite {
    void writeTo(zzii output) throws IOException;

    MessageParser getUnknownFields();

    zzht getDescriptor();

    MessageParser getParserForType();

    int getSerializedSize();
}
