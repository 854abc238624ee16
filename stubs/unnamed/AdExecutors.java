package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ad SDK's shared executors.
 */
public final class AdExecutors {
    public static final Executor defaultExecutor = Executors.newCachedThreadPool();

    private AdExecutors() {
    }
}
