package unnamed;

import com.google.android.gms.internal.ads.zzvc;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's components of a native ad loader.
 */
public interface AdComponents {
    ErrorMapper getErrorMapper();

    Executor getUiExecutor();

    /**
     * Turns a failure into an ad error.
     */
    interface ErrorMapper {
        zzvc toError(Throwable throwable);
    }
}
