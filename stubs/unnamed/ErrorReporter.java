package unnamed;

/**
 * Stand-in for the ad SDK's error reporter: logs the error instead of sending it.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(int errorCode, Throwable throwable, String where) {
        Logger.error(where + " failed with error code " + errorCode, throwable);
    }
}
