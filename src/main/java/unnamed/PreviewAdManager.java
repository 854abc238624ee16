/*
 * Holds two AdLoader instances, one for save ads and one for music ads, in a lazily created
 * process-wide singleton, and ties them to the preview screen's lifecycle. init builds both
 * loaders from string resources and registers activity callbacks on the Application. From then on,
 * resuming or destroying a PreViewActivity resumes or destroys both loaders. onPreviewResumed and
 * onPreviewDestroyed use the loaders without a null check, so init has to run first.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.Activity.PreViewActivity;

public class PreviewAdManager {

    public static PreviewAdManager instance;

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from creating two managers.
     */
    public static PreviewAdManager getInstance() {

        if (instance == null) {

            synchronized (PreviewAdManager.class) {

                if (instance == null) {

                    instance = new PreviewAdManager();
                }
            }
        }

        return instance;
    }


    public AdLoader saveAd, musicAd;

    public void onPreviewDestroyed(Activity activity) {

        // Only PreViewActivity instances affect the loaders. Events from other activities change
        // nothing.
        if (activity instanceof PreViewActivity) {
            this.saveAd.destroy();
            this.musicAd.destroy();
        }
    }

    public void onPreviewResumed(Activity activity) {

        if (activity instanceof PreViewActivity) {
            this.saveAd.resume();
            this.musicAd.resume();
        }
    }

    public AdLoader getSaveAd() {
        return saveAd;
    }

    public AdLoader getMusicAd() {
        return musicAd;
    }

    public void init(Application application) {

        // Each loader is built from a pair of string resources read through the application.
        this.saveAd = new AdLoader(application.getString(R.string.save_native_1), application.getString(R.string.save_native_2));
        this.musicAd = new AdLoader(application.getString(R.string.music_native_1), application.getString(R.string.music_native_2));

        // Only the resumed and destroyed callbacks do any work. The others are required by the
        // interface and left empty.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {

                onPreviewResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

                onPreviewDestroyed(activity);
            }
        });
    }
}
