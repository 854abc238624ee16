/*
 * Factory that returns the name from its NameSource; Preconditions.checkNotNull throws
 * NullPointerException when that name is null.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class NameProvider implements Factory {
    public final NameSource source;

    @Override
    public final Object get() {
        String name = this.source.getName();
        Preconditions.checkNotNull(name, "Cannot return null from a non-@Nullable @Provides method");
        return name;
    }

    public NameProvider(NameSource source) {
        this.source = source;
    }

}
