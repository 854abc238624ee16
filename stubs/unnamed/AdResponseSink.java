package unnamed;

import com.google.android.gms.internal.ads.zzvc;

/**
 * Stand-in for the ad SDK's listener that AdEventDispatcher broadcasts to.
 */
public interface AdResponseSink {
    void onAdResponse(zzvc error);
}
