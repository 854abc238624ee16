/*
 * Builds a new ListenerHolder on each get call, pairing a TaskSource from one injected provider
 * with an Executor from the other; create is a static shorthand for the constructor.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/** Dependency injection factory class for {@link ListenerHolder}. */
public final class TaskRunnerFactory implements Factory {
  public final Provider<TaskSource> workerProvider;
  public final Provider<Executor> executorProvider;

  public TaskRunnerFactory(
      Provider<TaskSource> workerProvider, Provider<Executor> executorProvider) {

    this.workerProvider = workerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    ListenerHolder<TaskSource> runner = new ListenerHolder<>(workerProvider.get(), executorProvider.get());
    // runner was just constructed, so it is non-null; the check states the non-null contract
    // expected of a provides method.
    Preconditions.checkNotNull(runner, "Cannot return null from " +
            "a non-@Nullable @Provides method");
    return runner;
  }

  public static TaskRunnerFactory create(
      Provider<TaskSource> workerProvider, Provider<Executor> executorProvider) {
    return new TaskRunnerFactory(workerProvider, executorProvider);
  }
}
