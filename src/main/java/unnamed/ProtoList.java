/*
 * A raw List that also offers an unmodifiable view, raw element access and adding from a zzht
 * value.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzht;

import java.util.List;

public interface ProtoList
        extends List {

    ProtoList unmodifiableView();

    List<?> getUnderlyingElements();

    Object getRaw(int index);

    void addFrom(zzht bytes);
}
