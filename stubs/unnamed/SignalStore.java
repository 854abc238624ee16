package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for the ad SDK's signal collection task.
 */
public interface SignalStore extends Callable<Object> {
}
