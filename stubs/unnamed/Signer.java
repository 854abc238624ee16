package unnamed;

/**
 * Stand-in for the crypto library's signer; the app only passes it on.
 */
public interface Signer {
}
