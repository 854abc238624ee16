package unnamed;

/**
 * Stand-in for the ad SDK's unified native ad, under the shortened name GoogleNativeAdView uses.
 * No ad service makes one: a test builds it with the assets it wants, and a null asset is one the
 * ad lacks. b() advertiser, c() body, d() call to action, e() headline, f() icon, h() price,
 * i() star rating.
 */
public class q00 extends NativeAdData {
    public final String headline;
    public final String body;
    public final String callToAction;
    public final String advertiser;
    public final String price;
    public final Double starRating;
    public final j00.b icon;

    public q00(String headline, String body, String callToAction, String advertiser, String price,
               Double starRating, j00.b icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.price = price;
        this.starRating = starRating;
        this.icon = icon;
    }

    public String b() {
        return advertiser;
    }

    public String c() {
        return body;
    }

    public String d() {
        return callToAction;
    }

    public String e() {
        return headline;
    }

    public j00.b f() {
        return icon;
    }

    public String h() {
        return price;
    }

    public Double i() {
        return starRating;
    }
}
