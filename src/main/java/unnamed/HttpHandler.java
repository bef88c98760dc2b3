package unnamed;

/**
 * A route of the embedded server: answers one request.
 */
public interface HttpHandler {
    /**
     * Builds the reply to the one request the session holds.
     */
    HttpResponse handle(HttpSession session);
}
