package unnamed;

/**
 * Stand-in for the ad SDK's flag store. No flag server runs here, so every flag reads its
 * default value.
 */
public final class FlagConfig {
    private static final FlagConfig INSTANCE = new FlagConfig();

    public static FlagConfig getInstance() {
        return INSTANCE;
    }

    public <T> T getValue(Flag<T> flag) {
        return flag.defaultValue;
    }
}
