/*
 * Future callback that reports the result of a native ad load. On failure it maps the throwable to
 * one error, queues a failure dispatch on the loader's UI executor, reports the error and notifies
 * the listener. On success it connects the ad's event dispatcher to the loader's event listener,
 * passes the ad to the listener and queues a success dispatch.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzvc;

public final class NativeAdLoaderCallback implements FutureCallback {
    public final NativeAdLoader loader;
    public final LoadStateListener listener;
    public final AdComponents provider;

    public NativeAdLoaderCallback(NativeAdLoader nativeAdLoader, LoadStateListener loadStateListener, AdComponents adComponents) {
        this.loader = nativeAdLoader;
        this.listener = loadStateListener;
        this.provider = adComponents;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // The throwable is mapped once, and that one error goes to the UI dispatch and the report.
        zzvc error = this.provider.getErrorMapper().toError(throwable);
        NativeAdLoader.getComponents(this.loader).getUiExecutor().execute(new FailureDispatch(this, error));
        ErrorReporter.report(error.b, throwable, "NativeAdLoader.onFailure");
        this.listener.onLoadFailed();
    }

    @Override
    public final void onSuccess(Object obj) {
        LoadedNativeAd loadedAd = (LoadedNativeAd) obj;
        // The loader's lock keeps listener wiring, the onLoaded call and UI queueing together
        // relative to other code synchronized on the same loader.
        synchronized (this.loader) {
            loadedAd.getEventDispatcher().setListener(NativeAdLoader.getState(this.loader).getEventListener());
            this.listener.onLoaded(loadedAd);
            NativeAdLoader.getComponents(this.loader).getUiExecutor().execute(new SuccessDispatch(this));
        }
    }
}
