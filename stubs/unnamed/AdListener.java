package unnamed;

/**
 * Stand-in for the ad SDK's ad listener, a type the ad internals hand on.
 */
public interface AdListener {
}
