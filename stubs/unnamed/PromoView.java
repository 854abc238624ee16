/*
 * Holds its config, container, context and tags unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Set;

/**
 * Stand-in for the ad SDK's promo view.
 */
public class PromoView {
    public final ViewConfig config;
    public final ViewGroup container;
    public final Context context;
    public final Set<String> tags;

    public PromoView(ViewConfig config, ViewGroup container, Context context, Set<String> tags) {
        this.config = config;
        this.container = container;
        this.context = context;
        this.tags = tags;
    }
}
