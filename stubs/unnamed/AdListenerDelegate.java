package unnamed;

import com.google.android.gms.internal.ads.zzvc;

/**
 * Stand-in for the ad SDK's local ad listener.
 */
public interface AdListenerDelegate {
    void onAdEvent(zzvc event);
}
