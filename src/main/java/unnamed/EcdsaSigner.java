/*
 * Signer built from an EC private key, a byte array, a string, a zzehr value and an encoding.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzehr;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;

public final class EcdsaSigner implements Signer {
    public EcdsaSigner(ECPrivateKey eCPrivateKey, byte[] bArr, String str, zzehr zzehr, EcdsaEncoding encoding) throws GeneralSecurityException {
    }
}
