/*
 * Holds three boolean flags, each defined through Flag.forBoolean with a string key and a default
 * of false.
 */
package unnamed;

public final class AdFlags {
    public static Flag<Boolean> forceDynamiteLoading = Flag.forBoolean("gad:force_dynamite_loading_enabled", false);
    public static Flag<Boolean> forceLocalLoading = Flag.forBoolean("gad:force_local_loading_enabled", false);
    public static Flag<Boolean> sdkCsiWriteToFile = Flag.forBoolean("gads:sdk_csi_write_to_file", false);
}
