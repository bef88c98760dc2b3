package app.eleven.com.fastfiletransfer.repo;

/**
 * HTTP log sink for the client in BackendServices.
 */
public final class FLogHttpLogger {
    public static final int $stable = 0;

    // Log output is discarded.
    public void log(String msg) {
    }
}
