/*
 * Shows a splash layout while an interstitial ad loads, then moves on to AdActivity. onCreate
 * starts loading the ad and a SplashDelayThread, which sleeps five seconds when a network is
 * connected and one second otherwise, then posts NavigateRunnable to the UI thread. That runnable
 * shows the ad if it has loaded, and otherwise finishes the splash and opens AdActivity. The close
 * listener it installs opens AdActivity after a shown ad is dismissed.
 */
package com.app.photovideomakerex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.Activity.AdActivity;

import unnamed.AdEventListener;
import unnamed.AdRequest;
import unnamed.InterstitialAd;

public class SplashScreen extends Activity {

    public AdRequest adRequest;
    public InterstitialAd mInterstitialAd;

    /**
     * A null active network counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    /**
     * Ends the whole process, not only this activity, so a back press during the splash leaves the
     * app.
     */
    @Override
    public void onBackPressed() {
        finish();
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_full));
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // Started after loadAd, so the ad loads while the delay runs.
        new SplashDelayThread().start();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public class SplashDelayThread extends Thread {

        @Override
        public void run() {
            try {
                if (isNetworkAvailable(getApplicationContext())) {
                    // The longer wait when online gives the interstitial time to load before
                    // isLoaded is checked.
                    Thread.sleep(5000);
                } else {
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // Placed in finally, so an interrupted sleep still navigates; runOnUiThread moves
                // the ad and activity calls onto the UI thread.
                runOnUiThread(new NavigateRunnable());
            }
        }

        public class NavigateRunnable implements Runnable {

            @Override
            public void run() {
                // An instance destroyed meanwhile (recreated on rotation) leaves this to its
                // successor's own delay.
                if (isDestroyed()) {
                    return;
                }
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    SplashScreen.this.finish();
                    SplashScreen.this.startActivity(new Intent(SplashScreen.this, com.app.photovideomakerex.Activity.AdActivity.class));
                }

                // Installed in both branches; when the ad was shown, closing it finishes the
                // splash and opens AdActivity, as the else branch does directly.
                mInterstitialAd.setAdListener(new AdEventListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                        startActivity(new Intent(SplashScreen.this, AdActivity.class));
                    }
                });
            }
        }
    }

}
