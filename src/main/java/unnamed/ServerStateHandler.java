package unnamed;

import app.eleven.com.fastfiletransfer.models.BaseDTO;

/**
 * With the server: /isScreenStreamOpen (whether the screen stream route is up). Without: /appFolder
 * (the app's folder on the phone, in path; null when it couldn't be made).
 */
public final class ServerStateHandler extends RequestHandler {
    public final RouteServer server;
    public String path;

    public ServerStateHandler(RouteServer server) {
        this.server = server;
    }

    public ServerStateHandler() {
        this.server = null;
    }

    @Override
    public HttpResponse handle(HttpSession session) {
        // A handler built with a server answers only the stream state. One built without a server
        // answers only path, which is set from outside.
        if (this.server != null) {
            StreamStateDTO dto = new StreamStateDTO();
            synchronized (this.server.routes) {
                // The stream counts as open exactly while its route is registered.
                dto.isOpen = this.server.routes.containsKey("/screen.mjpeg");
            }
            return jsonResponse(dto);
        }
        AppFolderDTO dto = new AppFolderDTO();
        dto.path = this.path;
        return jsonResponse(dto);
    }

    public static final class StreamStateDTO extends BaseDTO {
        public boolean isOpen;
    }

    public static final class AppFolderDTO extends BaseDTO {
        public String path;
    }
}
