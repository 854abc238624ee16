package unnamed;

/**
 * Stand-in for the ad SDK's battery signal.
 */
public class BatteryInfo {
    public final double level;
    public final boolean charging;

    public BatteryInfo(double level, boolean charging) {
        this.level = level;
        this.charging = charging;
    }
}
