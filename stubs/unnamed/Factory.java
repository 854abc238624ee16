package unnamed;

import javax.inject.Provider;

/**
 * Stand-in for the dependency-injection library's factory: a Provider that builds its value
 * on each get().
 */
public interface Factory<T> extends Provider<T> {
}
