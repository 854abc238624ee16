/*
 * Weak reference to a Throwable that works as a hash key. It stores the referent's identity hash
 * at construction, so hashCode stays the same after the referent is collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableRef extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableRef(Throwable th, ReferenceQueue<Throwable> referenceQueue) {
        super(th, referenceQueue);
        if (th != null) {
            this.identityHash = System.identityHashCode(th);
            return;
        }
        // A null referent is rejected after the super constructor has already run.
        throw new NullPointerException("The referent cannot be null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != ThrowableRef.class) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ThrowableRef throwableRef = (ThrowableRef) obj;
        // Both refs must carry the same hash and point at the same object. After clearing, get
        // returns null, so two cleared refs with equal hashes compare equal.
        return this.identityHash == throwableRef.identityHash && get() == throwableRef.get();
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
