/*
 * Global volatile slot for the current Backend, which starts out as a DefaultBackend.
 */
package unnamed;

public final class InstanceHolder {
    public static volatile Backend instance = new DefaultBackend(null);

    public static Backend getInstance() {
        return instance;
    }
}
