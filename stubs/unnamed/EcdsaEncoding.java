package unnamed;

/**
 * Stand-in for the crypto library's ECDSA signature encoding; the app only passes it on.
 */
public interface EcdsaEncoding {
}
