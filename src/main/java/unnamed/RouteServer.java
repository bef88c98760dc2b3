package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's transfer server: each request goes through the filters in order (the first that
 * answers ends it), then to the route registered for its path, else a 404. rootPath is the
 * password in force (null when "use auth" is off); paths are the file paths the app shares.
 */
public final class RouteServer extends ResponseFactory {
    public static final Object LOCK = new Object();
    public String prefix;
    public boolean allowRemote;
    public HashMap<String, HttpHandler> routes;
    public ArrayList entries;
    public ArrayList<String> paths;
    public ArrayList<RequestFilter> filters;
    public ExecutorAdapter executor;
    public Context context;
    public Gson gson;
    public FileTransferCallback transferCallback;
    public String rootPath;

    public RouteServer(String hostname, int port) {
        super(hostname, port);
    }

    public void addRoute(String path, HttpHandler handler) {
        synchronized (this.routes) {
            this.routes.put(path, handler);
        }
    }

    public void addFilter(RequestFilter filter) {
        synchronized (this.filters) {
            this.filters.add(filter);
        }
    }

    @Override
    public HttpResponse serve(HttpSession session) {
        String prefix = this.prefix;
        // Strips the prefix before matching, so filters and routes see the path without it.
        // Example: prefix "/api" turns "/api/list" into "/list".
        if (prefix != null && !prefix.isEmpty() && session.uri.startsWith(prefix)) {
            session.uri = session.uri.substring(prefix.length());
        }
        HttpResponse response = null;
        RequestFilter[] filters;
        synchronized (this.filters) {
            // Copied under the lock so addFilter on another thread can't disturb the loop; a
            // filter added now applies from the next request.
            filters = this.filters.toArray(new RequestFilter[0]);
        }
        // Order matters: the first filter that returns a reply answers the request, and the rest
        // are skipped.
        for (RequestFilter filter : filters) {
            response = filter.handleRequest(session);
            if (response != null) {
                break;
            }
        }
        if (response == null) {
            HttpHandler handler;
            synchronized (this.routes) {
                handler = this.routes.get(session.uri);
            }
            response = handler == null ? RequestHandler.notFoundResponse() : handler.handle(session);
            // A handler that returns null still produces a reply, because serve must never return
            // null.
            if (response == null) {
                response = ResponseFactory.create(18, "text/plain", "no reply for " + session.uri);
            }
        }
        // The page that calls the phone comes from another origin.
        if (response.getHeader("Access-Control-Allow-Origin") == null) {
            // Added only when the handler has set no origin of its own.
            response.addHeader("Access-Control-Allow-Origin", "*");
        }
        return response;
    }
}
