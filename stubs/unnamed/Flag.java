package unnamed;

/**
 * Stand-in for the ad SDK's feature flag: a name and the value used while no server sets it.
 */
public class Flag<T> {
    public final String name;
    public final T defaultValue;

    public Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static Flag<Boolean> forBoolean(String name, boolean defaultValue) {
        return new Flag<>(name, defaultValue);
    }
}
