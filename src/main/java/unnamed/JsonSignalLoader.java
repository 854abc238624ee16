/*
 * Produces a JsonSignal asynchronously: provide submits a job to the executor that, when the JSON
 * signal flag is on, fetches JSON for the configured target and url and wraps its string form. The
 * pending result holds null when the flag is off or the fetch returns null.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonSignalLoader implements SignalSource<JsonSignal> {
    public final String url;
    public final TaskExecutor executor;
    public final JsonFetcher jsonFetcher;
    public final RequestConfig requestConfig;


    public JsonSignalLoader(TaskExecutor executor, JsonFetcher jsonFetcher, RequestConfig requestConfig, String url) {
        this.executor = executor;
        this.jsonFetcher = jsonFetcher;
        this.requestConfig = requestConfig;
        this.url = url;
    }


    @Override
    public final PendingResult<JsonSignal> provide() {
        return this.executor.submit(() -> {
            Flag<Boolean> flag = Flags.JSON_SIGNAL_ENABLED;
            if (!FlagConfig.getInstance().getValue(flag)) {
                return null;
            } else {
                JSONObject json = this.jsonFetcher.fetch(this.requestConfig.target, this.url);
                if (json == null) {
                    return null;
                } else {
                    return new JsonSignal(json.toString());
                }
            }
        });
    }


}
