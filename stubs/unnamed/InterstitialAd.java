package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad (SplashScreen's InterstitialAdUnit is the same thing).
 * The ad service is not rebuilt: loadAd loads nothing, so isLoaded stays false unless a test's own
 * call hands an ad in with {@link #onAdLoaded()}. show() then opens that ad once, and
 * {@link #close()} (the user closing it) tells the listener's onAdClosed.
 */
public class InterstitialAd {
    public String adUnitId;
    public AdEventListener adListener;
    public boolean loaded;
    public boolean showing;

    /**
     * The context is dropped here, while the SDK's own interstitial keeps it for loading and
     * showing ads.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Asks for an ad. No ad service answers here.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Hands in a loaded ad (a test's call; the service would make it).
     */
    public void onAdLoaded() {
        loaded = true;
    }

    /**
     * Opens the loaded ad; an ad is shown once. Without one this does nothing.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showing = true;
    }

    /**
     * Closes the shown ad, as the user would, and tells the listener.
     */
    public void close() {
        if (!showing) {
            return;
        }
        showing = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
