/*
 * Abstract fragment whose subclasses supply the tab icon for their menu page.
 */
package unnamed;

/**
 * A page of the edit menu; its tab shows getIconResId().
 */
public abstract class BaseMenuFragment extends BaseFragment {
    public abstract int getIconResId();
}
