package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's JSON fetcher.
 */
public interface JsonFetcher {
    JSONObject fetch(String target, String url);
}
