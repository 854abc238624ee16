/*
 * Tests GoogleNativeAdView's filling of native ads and the ads shown on two screens. Ads come
 * through NativeAdSource.deliver, keyed by ad unit string, so a screen shows an ad only after the
 * test delivers one for that screen's unit. populateNativeAd inflates a layout into the view and
 * fills its fields. Fields the ad lacks are hidden, and the body then gets more lines. The music
 * screen uses the music unit at a fixed height, and the share screen uses the save unit with a
 * media view.
 */
package com.app.photovideomakerex.googlead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.Activity.MusicFilesActivity;
import com.app.photovideomakerex.Activity.ShareSetActivity;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppUtils;
import unnamed.NativeAdSource;

@RunWith(RobolectricTestRunner.class)
public class GoogleNativeAdViewTest {

    /**
     * Every field is set: rating 4.5 and a solid blue drawable as the icon.
     */
    private static UnifiedNativeAd fullAd() {
        return new UnifiedNativeAd("Headline", "Body", "Install", "Maker", "Free", 4.5, new NativeAd.Image(new ColorDrawable(0xff0000ff)));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static float stars(View root, int id) {
        return ((RatingBar) root.findViewById(id)).getRating();
    }

    /** What the ad lacks is hidden, and the body gets two lines. */
    @Test
    public void populateNativeAdHidesMissingFields() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoogleNativeAdView adView = new GoogleNativeAdView(activity, null);
        // Body, advertiser, price, rating and icon are all null, so each matching view must hide.
        adView.populateNativeAd(new UnifiedNativeAd("Headline", null, "Open", null, null, null, null));

        View root = adView.getChildAt(0);
        assertEquals(View.INVISIBLE, root.findViewById(R.id.unified_ad_body).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.unified_ad_price).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.unified_ad_stars).getVisibility());
        // The icon is removed from layout, while the body, price and stars keep their space.
        assertEquals(View.GONE, root.findViewById(R.id.unified_app_icon_view).getVisibility());
        assertEquals(2, ((TextView) root.findViewById(R.id.unified_ad_body)).getMaxLines());
    }

    /**
     * The music screen shows no ad until one loads, then the music ad at 60 dp with every field of
     * google_unified_native_ad filled; the callback fires after, and a refreshed ad replaces it.
     */
    @Test
    public void musicScreenShowsMusicAd() {
        // Only created, so the ad view exists but no ad has been delivered yet.
        MusicFilesActivity activity = Robolectric.buildActivity(MusicFilesActivity.class).create().get();
        GoogleNativeAdView adView = activity.findViewById(R.id.adView);
        assertEquals(0, adView.getChildCount());
        final UnifiedNativeAdView[] populated = new UnifiedNativeAdView[1];
        // The callback stores the child that exists when it runs, which shows the ad was in place
        // before the callback fired.
        adView.setCallback(() -> populated[0] = (UnifiedNativeAdView) adView.getChildAt(0));

        String unit = activity.getString(R.string.music_native_1);
        // The first ad arrives, the view refreshes, and a second ad arrives. One child holding the
        // second ad shows that it replaced the first.
        NativeAdSource.deliver(unit, fullAd());
        adView.refreshAd();
        UnifiedNativeAd ad = fullAd();
        NativeAdSource.deliver(unit, ad);

        assertEquals(1, adView.getChildCount());
        View root = populated[0];
        assertSame(ad, populated[0].nativeAd);
        // The music layout is pinned to 60 dp high.
        assertEquals(AppUtils.dpToPx(60), root.getLayoutParams().height);
        assertEquals("Headline", text(root, R.id.unified_headline_view));
        assertEquals("Body", text(root, R.id.unified_ad_body));
        assertEquals("Free", text(root, R.id.unified_ad_price));
        assertEquals("Install", text(root, R.id.unified_call_to_action_view));
        assertEquals(4.5f, stars(root, R.id.unified_ad_stars), 0.01f);
        // With every field present the body keeps one line, against two when fields are missing.
        assertEquals(1, ((TextView) root.findViewById(R.id.unified_ad_body)).getMaxLines());
        // The icon view shows the ad's own drawable object, not a copy.
        assertSame(ad.getIcon().getDrawable(), ((ImageView) root.findViewById(R.id.unified_app_icon_view)).getDrawable());
    }

    /** The share screen shows no ad until one loads, then the save ad in admob_unified. */
    @Test
    public void shareScreenShowsSaveAd() {
        // The share screen is started with a video path extra.
        Intent intent = new Intent().putExtra("path", "/sdcard/video.mp4");
        ShareSetActivity activity = Robolectric.buildActivity(ShareSetActivity.class, intent).setup().get();
        GoogleNativeAdView adView = activity.findViewById(R.id.adView);
        assertEquals(0, adView.getChildCount());

        NativeAdSource.deliver(activity.getString(R.string.save_native_1), fullAd());
        View root = adView.getChildAt(0);
        // Only the save layout has ad_media, so its presence shows which layout was inflated.
        assertTrue(root.findViewById(R.id.ad_media) != null);
        assertEquals("Headline", text(root, R.id.ad_headline));
        assertEquals("Maker", text(root, R.id.ad_advertiser));
        assertEquals("Install", text(root, R.id.ad_call_to_action));
        assertEquals(4.5f, stars(root, R.id.ad_stars), 0.01f);
    }
}
