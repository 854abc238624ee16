/*
 * Creates executor services backed by a fixed-size thread pool with an unbounded queue, whose
 * threads, core ones included, stop after sitting idle for the timeout.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorFactory implements ExecutorCreator {
    public ExecutorFactory() {
    }

    public ExecutorFactory(ExecutorFactoryAccess access) {
    }

    @Override
    public final ExecutorService createExecutor(int maxPoolSize, int keepAliveTime) {
        ThreadFactory threadFactory = Executors.defaultThreadFactory();

        // Core and maximum sizes are equal because an unbounded LinkedBlockingQueue never fills,
        // so threads above the core size would never start.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(maxPoolSize, maxPoolSize,
                keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                threadFactory);

        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper keeps callers from casting back to ThreadPoolExecutor and changing its
        // settings.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
}
