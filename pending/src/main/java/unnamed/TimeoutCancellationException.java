/*
 * Cancellation carrying a timeout in milliseconds; it skips stack capture and installs the shared
 * CoroutineActive.EMPTY_STACK instead.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {
    public TimeoutCancellationException(long millis) {
        super("Timed out waiting for " + millis + " ms");
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(CoroutineActive.EMPTY_STACK);
        return this;
    }
}
