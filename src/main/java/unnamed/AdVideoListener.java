/*
 * Callback contract for ad click, close and open events, mute and playback state, and video end.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzuc$zzb;

public interface AdVideoListener {
    void onAdClicked(zzuc$zzb event);

    void onAdClosed(zzuc$zzb event);

    void setMuted(boolean muted);

    void onAdOpened(zzuc$zzb event);

    void setPlaying(boolean playing);

    void onVideoEnded();
}
