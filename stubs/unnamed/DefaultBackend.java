package unnamed;

/**
 * Stand-in for the logging library's default backend.
 */
public class DefaultBackend implements Backend {
    public DefaultBackend(Object config) {
    }
}
