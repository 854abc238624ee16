package unnamed;

/**
 * Stand-in for the crypto library's cipher state; the app only passes it on.
 */
public interface CipherState {
}
