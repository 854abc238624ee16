package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the ad SDK's executor factory.
 */
public interface ExecutorCreator {
    ExecutorService createExecutor(int maxPoolSize, int keepAliveTime);
}
