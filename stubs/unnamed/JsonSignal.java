package unnamed;

/**
 * Stand-in for the ad SDK's JSON signal.
 */
public class JsonSignal {
    public final String json;

    public JsonSignal(String json) {
        this.json = json;
    }
}
