package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ExecutorBoundProvider implements Factory {
    public final Provider<AdListener> dependencyProvider;
    public final Provider<Executor> executorProvider;

    public ExecutorBoundProvider(Provider<AdListener> provider, Provider<Executor> provider2) {
        this.dependencyProvider = provider;
        this.executorProvider = provider2;
    }

    public static ExecutorBoundProvider create(Provider<AdListener> provider, Provider<Executor> provider2) {
        return new ExecutorBoundProvider(provider, provider2);
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, so each get builds a fresh holder.
        ListenerHolder listenerHolder = new ListenerHolder<>((AdListener) this.dependencyProvider.get(), (Executor) this.executorProvider.get());
        // A newly created object is never null, so this check cannot fail.
        Preconditions.checkNotNull(listenerHolder, "Cannot return null from a non-@Nullable @Provides method");
        return (ListenerHolder) listenerHolder;
    }
}
