package unnamed;

import java.util.UUID;

/**
 * Stand-in for the ad SDK's ad session: a random id per session.
 */
public class AdSession {
    public final SessionClock clock;
    public final SessionSubject subject;
    public final String sessionId = UUID.randomUUID().toString();

    public AdSession(SessionClock clock, SessionSubject subject) {
        this.clock = clock;
        this.subject = subject;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Told of each ad request.
     */
    public void notifyRequest() {
    }
}
