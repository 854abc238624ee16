/*
 * Collects key-to-provider pairs into an insertion-ordered map, rejecting a null key or provider
 * through Preconditions.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.LinkedHashMap;

import javax.inject.Provider;

public class ProviderMapBuilder<K, V, V2> {
    public final LinkedHashMap<K, Provider<V>> providers;

    public ProviderMapBuilder(int i) {
        this.providers = CollectionsUtil.newLinkedHashMapWithExpectedSize(i);
    }

    public ProviderMapBuilder<K, V, V2> put(K k, Provider<V> provider) {
        Preconditions.checkNotNull(k, "key");
        Preconditions.checkNotNull(provider, "provider");
        // A repeated key replaces the earlier provider but keeps its first position, as
        // LinkedHashMap does.
        this.providers.put(k, provider);
        return this;
    }
}
