package unnamed;

/**
 * Stand-in for the crypto library's cipher state of one nonce and counter.
 */
public class KeyedCipherState implements CipherState {
    public final byte[] nonce;
    public final int counter;

    public KeyedCipherState(byte[] nonce, int counter) {
        this.nonce = nonce;
        this.counter = counter;
    }
}
