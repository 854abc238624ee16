/*
 * Hands the stored Context to each object given to accept, which must implement ContextAware or a
 * ClassCastException follows.
 */
package unnamed;

import android.content.Context;

public final class ContextBinder implements ListenerAction {
    public final Context context;

    @Override
    public final void accept(Object obj) {
        ((ContextAware) obj).attachContext(this.context);
    }

    public ContextBinder(Context context) {
        this.context = context;
    }
}
