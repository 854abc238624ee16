/*
 * Holds process-wide state: static references to the application for context lookups, and a list
 * of ImageData built from the paths passed to addImages. attachBaseContext sets baseContext before
 * onCreate sets baseInstance. onCreate then initializes the libraries, lowers Glide's memory
 * category and starts the ads setup, while the memory callbacks forward to Glide's cache.
 */
package com.app.photovideomakerex;

import android.content.Context;

import com.app.photovideomakerex.Pojo.ImageData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;

import java.util.ArrayList;

import unnamed.AdsInitListener;
import unnamed.AdsInitStatus;
import unnamed.AdsInitializer;
import unnamed.AppInitializer;
import unnamed.BaseApplication;
import unnamed.PreviewAdManager;

/**
 * Main Application class.<br>
 */
public class PhotoVideoApplication extends BaseApplication {

    public static String appTag = "bithdayvideomaker";
    public static PhotoVideoApplication baseContext;
    public static PhotoVideoApplication baseInstance;
    public ArrayList<ImageData> imageList;

    public PhotoVideoApplication() {
        // below list contains all images added through addImages
        imageList = new ArrayList<>();
    }

    /**
     * Works only after attachBaseContext has run; before that baseContext is null and this call
     * throws.
     */
    public static Context getAppContext() {
        return baseContext.getApplicationContext();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static PhotoVideoApplication getAppInstance() {
        return baseInstance;
    }

    /**
     * Appends one ImageData per path in input order; earlier entries stay, and a repeated path
     * yields a second entry.
     */
    public void addImages(ArrayList<String> imagePaths) {
        for (int i = 0; i < imagePaths.size(); i++) {
            ImageData img = new ImageData();
            img.setImagePath(imagePaths.get(i));
            imageList.add(img);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        baseContext = this;
    }

    /**
     * Returns the field itself, so changes made by one caller are seen by later callers.
     */
    public ArrayList<ImageData> getImageList() {
        return imageList;
    }

    /**
     * The LOW category makes Glide use a smaller memory cache and bitmap pool than the default.
     */
    public final void configureGlideMemory() {
        Glide.get(getAppContext()).setMemoryCategory(MemoryCategory.LOW);
    }

    public final void initLibraries() {
        AppInitializer.initialize(this);
        configureGlideMemory();
    }

    public final void initAds() {
        AdsInitializer.initialize(
                this,
                // Initialize the mobile ads SDK
                new AdsInitListener() {
                    @Override
                    public void onInitComplete(AdsInitStatus initializationStatus) {
                    }
                });
        //initialize the ad instances
        PreviewAdManager.getInstance().init(this);
    }

    /**
     * baseInstance is set before initLibraries and initAds, and libraries are initialized before
     * ads.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        baseInstance = this;
        initLibraries();
        initAds();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(getAppContext()).clearMemory();
    }

    /**
     * Passes the system trim level through so Glide frees cache according to the memory pressure
     * reported.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(getAppContext()).trimMemory(level);
    }
}
