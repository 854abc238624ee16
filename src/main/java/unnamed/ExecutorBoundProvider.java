/*
 * Factory that pairs an AdListener with an Executor inside a new ListenerHolder, which get builds
 * afresh on every call.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ExecutorBoundProvider implements Factory {
    public final Provider<AdListener> dependencyProvider;
    public final Provider<Executor> executorProvider;

    public ExecutorBoundProvider(Provider<AdListener> dependencyProvider, Provider<Executor> executorProvider) {
        this.dependencyProvider = dependencyProvider;
        this.executorProvider = executorProvider;
    }

    public static ExecutorBoundProvider create(Provider<AdListener> dependencyProvider,
            Provider<Executor> executorProvider) {
        return new ExecutorBoundProvider(dependencyProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // Both providers are asked on every call, so whether the listener or executor is shared or
        // new depends on each provider's own scoping.
        ListenerHolder listenerHolder =
                new ListenerHolder<>(this.dependencyProvider.get(), this.executorProvider.get());
        Preconditions.checkNotNull(listenerHolder, "Cannot return null from a non-@Nullable @Provides method");
        return listenerHolder;
    }
}
