/*
 * Shared validator that accepts an int only when zzgz.b returns non-null for it.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzgz;

public final class EnumChecker implements ValueValidator {
    public static final ValueValidator INSTANCE = new EnumChecker();

    @Override
    public final boolean isValid(int value) {
        return zzgz.b(value) != null;
    }
}
