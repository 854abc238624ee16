package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's task that delivers a string on an executor.
 */
public class AsyncStringTask {
    public final AsyncValue<String> value;
    public final Executor executor;

    public AsyncStringTask(AsyncValue<String> value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }
}
