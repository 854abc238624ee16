package com.google.android.gms.ads.formats;

import unnamed.NativeAdData;

/**
 * Stand-in for the ad SDK's unified native ad. No ad service makes one: a test builds it with the
 * assets it wants, and a null asset is one the ad lacks.
 */
public class UnifiedNativeAd extends NativeAdData {
    public final String headline;
    public final String body;
    public final String callToAction;
    public final String advertiser;
    public final String price;
    public final Double starRating;
    public final NativeAd.Image icon;

    public UnifiedNativeAd(String headline, String body, String callToAction, String advertiser,
                           String price, Double starRating, NativeAd.Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.price = price;
        this.starRating = starRating;
        this.icon = icon;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public Double getStarRating() {
        return starRating;
    }
}
