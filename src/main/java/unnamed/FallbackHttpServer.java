package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A second listener on a spare port: sends every request on to the same path on the transfer
 * server's port (302), so an address with the wrong port still reaches the app.
 */
public final class FallbackHttpServer extends ResponseFactory {

    public FallbackHttpServer(String hostname, int port) {
        super(hostname, port);
    }

    @Override
    public HttpResponse serve(HttpSession session) {
        String host = session.headers.get("host");
        // A request without a Host header is sent to the loopback address.
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1";
        }
        // Drops the port the request came to (an IPv6 literal keeps its brackets).
        int colon = host.lastIndexOf(':');
        // Comparing with the last ']' keeps an IPv6 colon: "[::1]" stays, "[::1]:8080" becomes
        // "[::1]".
        if (colon > host.lastIndexOf(']')) {
            host = host.substring(0, colon);
        }
        String path;
        try {
            // The URI constructor percent-encodes illegal characters, and toASCIIString escapes
            // non-ASCII, so the Location header stays ASCII.
            path = new URI(null, null, session.uri, null).toASCIIString();
        } catch (URISyntaxException e) {
            path = "/";
        }
        // The query string is appended as received, without encoding.
        String target = "http://" + host + ":" + LocalHttpServerManager.getInstance().port + path
                + (session.queryString != null ? "?" + session.queryString : "");
        HttpResponse response = ResponseFactory.create(8, "text/plain", "Moved to " + target);
        response.addHeader("Location", target);
        return response;
    }
}
