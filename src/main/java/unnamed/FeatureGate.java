package unnamed;

/**
 * Single-method check that returns a boolean for an integer argument.
 */
public interface FeatureGate {
    boolean isEnabled(int i);
}
