/*
 * Factory that builds a new AdSession on each get call from a SessionClock and a SessionSubject,
 * both fetched again from their providers every time; create is a static shortcut for the
 * constructor.
 */
package unnamed;

import javax.inject.Provider;

public final class AdSessionProvider implements Factory {
    public final Provider<SessionClock> clockProvider;
    public final Provider<SessionSubject> subjectProvider;

    @Override
    public final Object get() {
        SessionClock clock = this.clockProvider.get();
        SessionSubject subject = this.subjectProvider.get();
        return new AdSession(clock, subject);
    }

    public AdSessionProvider(Provider<SessionClock> clockProvider, Provider<SessionSubject> subjectProvider) {
        this.clockProvider = clockProvider;
        this.subjectProvider = subjectProvider;
    }

    public static AdSessionProvider create(Provider<SessionClock> clockProvider, Provider<SessionSubject> subjectProvider) {
        return new AdSessionProvider(clockProvider, subjectProvider);
    }
}
