/*
 * Abstract contract for a message type T and its builder B. It covers creating builders, adding
 * long or zzht values with an int argument, converting an object to T, merging, attaching a
 * message or builder to an object, and marking immutable. It also covers writing through a Writer,
 * in ordered or plain form, and sizing. Subclasses supply all behaviour.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzht;

import java.io.IOException;

public abstract class UnknownFieldSetSchema<T, B> {
    public abstract void addBytesField(B b, int i, zzht value);

    public abstract void addLongField(B b, int i, long j);

    public abstract B newBuilder();

    public abstract T toMessage(Object obj);

    public abstract T mergeMessages(T from, T to);

    public abstract void makeImmutable(Object obj);

    public abstract void setMessage(Object obj, T t);

    public abstract void setBuilder(Object obj, B b);

    public abstract void writeFieldsOrdered(T t, Writer writer) throws IOException;

    public abstract void writeFields(T t, Writer writer) throws IOException;

    public abstract int getSerializedSize(T t);

    public abstract int getCachedSize(T t);
}
