package unnamed;

import app.eleven.com.fastfiletransfer.models.BaseDTO;

import com.google.gson.Gson;

/**
 * A check that runs before the route of every request (RouteServer runs its filters in order).
 * handleRequest returns null to let the request go on, or the reply that ends it.
 * This base filter answers the browser's CORS preflight (OPTIONS): the web page that calls the
 * phone comes from another origin and sends its own headers (such as lang).
 */
public class RequestFilter {
    public final Gson gson = new Gson();

    public HttpResponse handleRequest(HttpSession httpSession) {
        // Every request other than OPTIONS passes this base filter. Subclasses replace the check.
        if (httpSession.method != HttpSession.OPTIONS) {
            return null;
        }
        HttpResponse response = ResponseFactory.create(2, "text/plain", "");
        String origin = httpSession.headers.get("origin");
        // The caller's origin is echoed back when one is sent. Without an origin header, any
        // origin is allowed.
        response.addHeader("Access-Control-Allow-Origin", origin != null ? origin : "*");
        response.addHeader("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE, HEAD, OPTIONS");
        String requested = httpSession.headers.get("access-control-request-headers");
        // This allows exactly the headers the preflight asked for, such as lang. If none were
        // named, all are allowed.
        response.addHeader("Access-Control-Allow-Headers", requested != null ? requested : "*");
        if ("true".equalsIgnoreCase(httpSession.headers.get("access-control-request-private-network"))) {
            // A page of a public site calling the phone on the local network.
            response.addHeader("Access-Control-Allow-Private-Network", "true");
        }
        // Browsers may cache this preflight answer for a day (86400 s) before asking again.
        response.addHeader("Access-Control-Max-Age", "86400");
        return response;
    }

    /** The refusal reply: the DTO as JSON. */
    public final HttpResponse createResponse(BaseDTO baseDTO) {
        HttpResponse response = ResponseFactory.create(2, "application/json", this.gson.toJson(baseDTO));
        // The charset is set explicitly to utf-8 so that localized error messages arrive intact.
        response.addHeader("Content-Type", "application/json; charset=utf-8");
        return response;
    }

    /** The language the browser asks for: the lang parameter, else the lang header. */
    public static String language(HttpSession httpSession) {
        String lang = httpSession.params.get("lang");
        // The parameter wins over the header. The result is null if neither is given.
        return lang != null ? lang : httpSession.headers.get("lang");
    }
}
