package unnamed;

import java.util.Map;

/**
 * Stand-in for the ad SDK's listener on a message from the ad's web view.
 */
public interface GmsgListener<T> {
    void handle(T target, Map<String, String> params);
}
