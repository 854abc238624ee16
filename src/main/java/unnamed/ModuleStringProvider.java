/*
 * Supplies the session id of an AdSession, either through get with a session provider or through
 * the static provideString. Both paths reject a null id with the same check.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleStringProvider implements Factory {
    public final AdModule module;
    public final Provider<AdSession> sessionProvider;

    @Override
    public final Object get() {
        String sessionId = this.sessionProvider.get().getSessionId();
        // A null id throws NullPointerException with this message instead of being returned.
        Preconditions.checkNotNull(sessionId, "Cannot return null from a non-@Nullable @Provides method");
        return sessionId;
    }

    public ModuleStringProvider(AdModule module, Provider<AdSession> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Runs the same check as get, for a session the caller already holds.
     */
    public static String provideString(AdModule module, AdSession session) {
        String sessionId = session.getSessionId();
        Preconditions.checkNotNull(sessionId, "Cannot return null from a non-@Nullable @Provides method");
        return sessionId;
    }

    public static ModuleStringProvider create(AdModule module, Provider<AdSession> sessionProvider) {
        return new ModuleStringProvider(module, sessionProvider);
    }
}
