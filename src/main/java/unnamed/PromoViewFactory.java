/*
 * Builds a new PromoView on every get call from four providers: view settings, parent container,
 * context and a string set. Values are fetched in that order and passed to the constructor in that
 * order.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Set;

import javax.inject.Provider;

public final class PromoViewFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<ViewGroup> containerProvider;
    public final Provider<ViewConfig> settingsProvider;
    public final Provider<Set<String>> tagsProvider;

    /**
     * Parameter order differs from the field declaration order. create mirrors it, so callers pass
     * settings first and tags last.
     */
    public PromoViewFactory(Provider<ViewConfig> settingsProvider, Provider<ViewGroup> containerProvider, Provider<Context> contextProvider, Provider<Set<String>> tagsProvider) {
        this.settingsProvider = settingsProvider;
        this.containerProvider = containerProvider;
        this.contextProvider = contextProvider;
        this.tagsProvider = tagsProvider;
    }

    @Override
    public final Object get() {
        return new PromoView(this.settingsProvider.get(), this.containerProvider.get(), this.contextProvider.get(), this.tagsProvider.get());
    }

    public static PromoViewFactory create(Provider<ViewConfig> settingsProvider, Provider<ViewGroup> containerProvider, Provider<Context> contextProvider, Provider<Set<String>> tagsProvider) {
        return new PromoViewFactory(settingsProvider, containerProvider, contextProvider, tagsProvider);
    }
}
