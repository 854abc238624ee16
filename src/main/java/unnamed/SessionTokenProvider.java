/*
 * Factory that pairs each SessionToken from its provider with AdExecutors.defaultExecutor in a new
 * ListenerHolder. The module passed to the constructor is not kept.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import javax.inject.Provider;

public final class SessionTokenProvider implements Factory {
    public final Provider<SessionToken> tokenProvider;

    @Override
    public final Object get() {
        SessionToken token = this.tokenProvider.get();
        ListenerHolder listenerWithExecutor = new ListenerHolder<>(token, AdExecutors.defaultExecutor);
        // A newly constructed holder is never null, so this check cannot fail.
        Preconditions.checkNotNull(listenerWithExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return listenerWithExecutor;
    }

    public SessionTokenProvider(SessionModule module, Provider<SessionToken> tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public static SessionTokenProvider create(SessionModule module, Provider<SessionToken> tokenProvider) {
        return new SessionTokenProvider(module, tokenProvider);
    }
}
