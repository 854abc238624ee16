/*
 * Tests the two native ad loaders that the application's init creates in PreviewAdManager: the
 * save loader and the music loader. A loader requests its unit, passes each delivered ad to the
 * consumer given to load, and destroys the previous ad when a refresh brings a new one. destroy
 * also destroys the current ad and ignores later deliveries. If the first unit fails, the loader
 * asks the second unit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.birthday.videomaker.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreviewAdManagerTest {

    private static UnifiedNativeAd ad(String headline) {
        return new UnifiedNativeAd(headline, "body", "Install", "Maker", "Free", 4.0, null);
    }

    /** The application's init made both loaders; one loads, refreshes and stops. */
    @Test
    public void loadersLoadRefreshAndStop() {
        Application app = RuntimeEnvironment.getApplication();
        PreviewAdManager manager = PreviewAdManager.getInstance();
        // Each loader starts on the first unit of its pair.
        assertEquals(app.getString(R.string.save_native_1), manager.getSaveAd().adUnitId);
        AdLoader music = manager.getMusicAd();
        assertEquals(app.getString(R.string.music_native_1), music.adUnitId);
        List<UnifiedNativeAd> loaded = new ArrayList<>();
        music.load(loaded::add);
        UnifiedNativeAd first = ad("first");
        NativeAdSource.deliver(music.adUnitId, first);
        music.refresh();
        UnifiedNativeAd second = ad("second");
        NativeAdSource.deliver(music.adUnitId, second);
        // Both ads reached the consumer in order, and the refresh destroyed the first.
        assertEquals(Arrays.asList(first, second), loaded);
        assertTrue(first.destroyed);

        music.refresh();
        // The second refresh has nothing delivered yet, so destroy finds the second ad current and
        // destroys it.
        music.destroy();
        assertTrue(second.destroyed);
        NativeAdSource.deliver(music.adUnitId, ad("late"));
        // A delivery after destroy never reaches the consumer.
        assertEquals(2, loaded.size());
    }

    /** When the first ad unit fails, the loader asks the second one. */
    @Test
    public void failedUnitFallsBackToSecond() {
        AdLoader save = PreviewAdManager.getInstance().getSaveAd();
        List<UnifiedNativeAd> loaded = new ArrayList<>();
        save.load(loaded::add);
        // Failing the first unit, with error code 3, makes the loader request save_native_2, so
        // only that unit's ad arrives.
        NativeAdSource.fail(save.adUnitId, 3);
        UnifiedNativeAd fallback = ad("fallback");
        NativeAdSource.deliver(RuntimeEnvironment.getApplication().getString(R.string.save_native_2), fallback);
        assertEquals(Arrays.asList(fallback), loaded);
    }
}
