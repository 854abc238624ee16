/*
 * Builds a new ClientTask on every get, taking an executor and a TaskClient from its two providers
 * at that moment. Nothing is created before get is called.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ClientTaskFactory implements Factory {
    public final Provider<Executor> executorProvider;
    public final Provider<TaskClient> clientProvider;

    public ClientTaskFactory(Provider<Executor> executorProvider, Provider<TaskClient> clientProvider) {
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        return new ClientTask(executorProvider.get(), clientProvider.get());
    }
}
