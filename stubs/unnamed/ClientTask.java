package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's client task.
 */
public class ClientTask {
    public final Executor executor;
    public final TaskClient client;

    public ClientTask(Executor executor, TaskClient client) {
        this.executor = executor;
        this.client = client;
    }
}
