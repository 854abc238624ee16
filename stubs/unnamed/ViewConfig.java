package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for the ad SDK's executor that hands back a PendingResult.
 */
public interface ViewConfig {
    <T> PendingResult<T> submit(Callable<T> task);
}
