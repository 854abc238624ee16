package unnamed;

import com.google.android.gms.internal.ads.zzvc;

/**
 * Stand-in for the ad SDK's ad listener as its loader calls it.
 */
public interface AdListener {
    void onAdFailed(zzvc error);
}
