/*
 * Abstract callback that receives the Throwable of an operation that failed.
 */
package unnamed;

public abstract class FailureCallback {
    public abstract void onFailure(Throwable throwable);
}
