package unnamed;

import com.google.android.gms.internal.ads.zzasu;

/**
 * Stand-in for the ad SDK's listener on an ad request.
 */
public interface AdRequestListener {
    void onEvent(zzasu request);

    void onFailure(AdResponse response);
}
