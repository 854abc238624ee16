package unnamed;

/**
 * Stand-in for the ad SDK's wrapped mediation adapter; the app only passes it on.
 */
public interface AdapterWrapper {
}
