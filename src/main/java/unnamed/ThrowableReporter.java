/*
 * Abstract hooks for attaching a suppressed throwable and for printing a throwable to a writer.
 */
package unnamed;

import java.io.PrintWriter;

public abstract class ThrowableReporter {
    public abstract void attachSuppressed(Throwable throwable, Throwable suppressed);

    public abstract void printWith(Throwable throwable, PrintWriter printWriter);
}
