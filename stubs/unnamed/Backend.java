package unnamed;

/**
 * Stand-in for the logging library's backend; the app only passes it on.
 */
public interface Backend {
}
