package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.birthday.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreviewAdManagerTest {

    private static q00 ad(String headline) {
        return new q00(headline, "body", "Install", "Maker", "Free", 4.0, null);
    }

    /** The application's init made both loaders; one loads, refreshes and stops. */
    @Test
    public void loadersLoadRefreshAndStop() {
        Application app = RuntimeEnvironment.getApplication();
        PreviewAdManager manager = PreviewAdManager.getInstance();
        assertEquals(app.getString(R.string.save_native_1), manager.getSaveAd().adUnitId);
        AdLoader music = manager.getMusicAd();
        assertEquals(app.getString(R.string.music_native_1), music.adUnitId);
        List<q00> loaded = new ArrayList<>();
        music.load(loaded::add);
        q00 first = ad("first");
        NativeAdSource.deliver(music.adUnitId, first);
        music.refresh();
        q00 second = ad("second");
        NativeAdSource.deliver(music.adUnitId, second);
        assertEquals(Arrays.asList(first, second), loaded);
        assertTrue(first.destroyed);

        music.refresh();
        music.destroy();
        assertTrue(second.destroyed);
        NativeAdSource.deliver(music.adUnitId, ad("late"));
        assertEquals(2, loaded.size());
    }

    /** When the first ad unit fails, the loader asks the second one. */
    @Test
    public void failedUnitFallsBackToSecond() {
        AdLoader save = PreviewAdManager.getInstance().getSaveAd();
        List<q00> loaded = new ArrayList<>();
        save.load(loaded::add);
        NativeAdSource.fail(save.adUnitId, 3);
        q00 fallback = ad("fallback");
        NativeAdSource.deliver(RuntimeEnvironment.getApplication().getString(R.string.save_native_2), fallback);
        assertEquals(Arrays.asList(fallback), loaded);
    }
}
