package unnamed;

/**
 * A request that can't be served as asked: carries the status (HttpResponse status int, e.g. 10 for
 * 400 Bad Request) that HttpSession answers with, and the message it sends as plain text.
 */
public final class ResponseException extends Exception {
    public final int status;

    public ResponseException(int status, String message) {
        super(message);
        this.status = status;
    }

    /**
     * Keeps the underlying exception as the cause, so logs still show where the request failed.
     */
    public ResponseException(int status, String message, Exception cause) {
        super(message, cause);
        this.status = status;
    }
}
