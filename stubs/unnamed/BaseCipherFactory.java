package unnamed;

import java.security.InvalidKeyException;

/**
 * Stand-in for the crypto library's cipher factory: keeps the key.
 */
public abstract class BaseCipherFactory {
    public final byte[] key;

    public BaseCipherFactory(byte[] key) throws InvalidKeyException {
        this.key = key;
    }

    public abstract CipherState createCipher(byte[] nonce, int counter) throws InvalidKeyException;
}
