/*
 * Builds a new ListenerSet on each get call from the set the injected provider supplies; create is
 * a static shorthand for the constructor.
 */
package unnamed;

import java.util.Set;

import javax.inject.Provider;

/** Dependency injection factory class for {@link ListenerSet}. */
public final class SetProvider implements Factory {
    public final Provider<Set<ListenerHolder<ListenerItem>>> providerOfSet;

    public SetProvider(Provider<Set<ListenerHolder<ListenerItem>>> providerOfSet) {
        this.providerOfSet = providerOfSet;
    }

    @Override
    public final Object get() {
        return new ListenerSet(providerOfSet.get());
    }

    public static SetProvider create(Provider<Set<ListenerHolder<ListenerItem>>> providerOfSet) {
        return new SetProvider(providerOfSet);
    }
}
