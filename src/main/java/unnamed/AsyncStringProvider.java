/*
 * Builds a new AsyncStringTask on each get call, pulling a string source and an executor from the
 * two injected providers; create is a static shorthand for the constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dependency injection factory class for {@link AsyncStringTask}.
 */
public final class AsyncStringProvider implements Factory {
  public final Provider<AsyncValue<String>> stringProvider;
  public final Provider<Executor> executorProvider;

  public AsyncStringProvider(
      Provider<AsyncValue<String>> stringProvider, Provider<Executor> executorProvider) {
    this.stringProvider = stringProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here, so whether instances are shared depends on what the injected
    // providers return.
    return new AsyncStringTask(stringProvider.get(), executorProvider.get());
  }

  public static AsyncStringProvider create(
      Provider<AsyncValue<String>> stringProvider, Provider<Executor> executorProvider) {
    return new AsyncStringProvider(stringProvider, executorProvider);
  }
}
