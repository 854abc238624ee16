package unnamed;

/**
 * Stand-in for the concurrency library's future callback: the result or the failure of a task.
 */
public interface FutureCallback<V> {
    void onSuccess(V result);

    void onFailure(Throwable throwable);
}
