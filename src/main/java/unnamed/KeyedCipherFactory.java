/*
 * Cipher factory that passes the key to its base class and builds a KeyedCipherState from each
 * nonce and counter.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class KeyedCipherFactory extends BaseCipherFactory {
    public KeyedCipherFactory(byte[] key) throws InvalidKeyException {
        super(key);
    }

    @Override
    public final CipherState createCipher(byte[] nonce, int counter) throws InvalidKeyException {
        return new KeyedCipherState(nonce, counter);
    }
}
