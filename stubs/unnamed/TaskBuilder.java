package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the ad SDK's task builder.
 */
public interface TaskBuilder {
    TaskBuilder withCallable(Callable<?> callable);

    TaskBuilder withTimeout(long timeout, TimeUnit unit);

    Task build();
}
