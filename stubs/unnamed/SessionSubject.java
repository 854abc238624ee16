package unnamed;

/**
 * Stand-in for the ad SDK's session subject; the app only passes it on.
 */
public interface SessionSubject {
}
