package unnamed;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Base of the embedded HTTP/1.1 server: binds hostname and port (a null hostname listens on all
 * interfaces), accepts connections on its own thread and serves each one with a
 * SocketConnectionTask on a thread of its own. Subclasses answer requests in serve. Also holds the
 * static reply helpers the handlers use.
 */
public abstract class ResponseFactory {
    public static final Logger LOGGER = Logger.getLogger(ResponseFactory.class.getName());
    // One attribute of a Content-Disposition header: name="value" or name=value.
    public static final Pattern pattern = Pattern.compile("([a-zA-Z*-]+)\\s*=\\s*(?:\"([^\"]*)\"|([^;\\s]*))");
    // Idle keep-alive connections are closed after this long without a byte from the client.
    public static final int SOCKET_READ_TIMEOUT = 5000;
    private static HashMap<String, String> mimeTypes;

    public final String hostname;
    public final int myPort;
    public volatile ServerSocket serverSocket;
    public Thread thread;
    public final Connections connections = new Connections();
    public FactoryLambda tempFileManagerFactory = new FactoryLambda(26);

    public ResponseFactory(String hostname, int port) {
        this.hostname = hostname;
        this.myPort = port;
    }

    /** Answers one request; never returns null. */
    public abstract HttpResponse serve(HttpSession session);

    /** Binds the port (throws when it can't) and starts accepting connections. */
    public void start() throws IOException {
        ServerSocket socket = new ServerSocket();
        // Set before bind, where it takes effect, so a restarted server can rebind a port still in
        // TIME_WAIT.
        socket.setReuseAddress(true);
        try {
            socket.bind(this.hostname == null ? new InetSocketAddress(this.myPort) : new InetSocketAddress(this.hostname, this.myPort));
        } catch (IOException e) {
            // A failed bind closes the new socket and leaves serverSocket as it was.
            closeQuietly(socket);
            throw e;
        }
        // Published only after a successful bind, so getListeningPort and isAlive never see a
        // socket this start failed to bind.
        this.serverSocket = socket;
        Thread accept = new Thread(() -> acceptLoop(socket), "HttpServer accept :" + socket.getLocalPort());
        // Daemon, so a running server never keeps the JVM alive on its own.
        accept.setDaemon(true);
        this.thread = accept;
        accept.start();
    }

    private void acceptLoop(ServerSocket socket) {
        // Ends when stop closes the socket: accept then throws, and the closed check ends the
        // loop.
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                // Set before the task reads anything, so a silent client frees its thread after
                // SOCKET_READ_TIMEOUT ms.
                client.setSoTimeout(SOCKET_READ_TIMEOUT);
                this.connections.exec(new SocketConnectionTask(this, client.getInputStream(), client));
            } catch (IOException e) {
                // Failures caused by stop closing the socket are expected and not logged; other
                // failures are logged and accepting goes on.
                if (!socket.isClosed()) {
                    LOGGER.log(Level.FINE, "accept failed", e);
                }
            }
        }
    }

    /** Stops accepting, closes every open connection and waits for the accept thread to end. */
    public void stop() {
        // The server socket is closed first so no new connection is added while the open ones are
        // being closed.
        closeQuietly(this.serverSocket);
        this.connections.closeAll();
        Thread accept = this.thread;
        // No join when stop runs on the accept thread itself, since that would wait forever.
        if (accept != null && accept != Thread.currentThread()) {
            try {
                accept.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller still sees it.
                Thread.currentThread().interrupt();
            }
        }
    }

    public boolean isAlive() {
        ServerSocket socket = this.serverSocket;
        Thread accept = this.thread;
        return socket != null && socket.isBound() && !socket.isClosed() && accept != null && accept.isAlive();
    }

    /** The bound port (the real one when the server was made with port 0), or -1 before start. */
    public int getListeningPort() {
        ServerSocket socket = this.serverSocket;
        return socket == null ? -1 : socket.getLocalPort();
    }

    /** The running connections; SocketConnectionTask removes itself from sockets when it ends. */
    public static final class Connections {
        public final List<SocketConnectionTask> sockets = Collections.synchronizedList(new ArrayList<>());
        private long count;

        public void exec(SocketConnectionTask task) {
            // Used only to number the worker thread names.
            this.count++;
            this.sockets.add(task);
            Thread worker = new Thread(task, "HttpSession #" + this.count);
            worker.setDaemon(true);
            worker.start();
        }

        public void closeAll() {
            // Iterates a copy, because tasks remove themselves from sockets as their sockets
            // close.
            for (SocketConnectionTask task : new ArrayList<>(this.sockets)) {
                closeQuietly(task.socket);
            }
        }
    }

    /** A reply of known length with the text as UTF-8. */
    public static HttpResponse create(int status, String mime, String text) {
        // A null text gives an empty body of length 0.
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        String type = mime;
        // The charset is added only to text types that name none, since the bytes are always
        // UTF-8. Example: "text/plain" becomes "text/plain; charset=utf-8".
        if (type != null && type.startsWith("text/") && !type.contains("charset")) {
            type = type + "; charset=utf-8";
        }
        return new HttpResponse(status, type, new ByteArrayInputStream(bytes), bytes.length);
    }

    /** A 200 reply that streams the data with chunked encoding (length not known in advance). */
    public static HttpResponse newResponse(String mime, InputStream data) {
        return new HttpResponse(2, mime, data, -1);
    }

    /** A plain-text 404 reply. */
    public static HttpResponse createTextResponse(String text) {
        return create(12, "text/plain", text);
    }

    /** File extension (lower case, no dot) to MIME type. */
    public static synchronized HashMap<String, String> mimeTypes() {
        // Built once on first use. The lock keeps two threads from building it at the same time,
        // and every caller gets the same map.
        if (mimeTypes == null) {
            HashMap<String, String> map = new HashMap<>();
            String[] pairs = {
                    "json", "application/json", "js", "application/javascript", "css", "text/css",
                    "htm", "text/html", "html", "text/html", "txt", "text/plain", "xml", "text/xml",
                    "csv", "text/csv", "md", "text/markdown",
                    "jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
                    "bmp", "image/bmp", "webp", "image/webp", "svg", "image/svg+xml", "ico", "image/x-icon",
                    "heic", "image/heic", "heif", "image/heif",
                    "mp3", "audio/mpeg", "m4a", "audio/mp4", "aac", "audio/aac", "wav", "audio/wav",
                    "ogg", "audio/ogg", "flac", "audio/flac", "amr", "audio/amr",
                    "mp4", "video/mp4", "m4v", "video/mp4", "3gp", "video/3gpp", "webm", "video/webm",
                    "mkv", "video/x-matroska", "mov", "video/quicktime", "avi", "video/x-msvideo",
                    "ts", "video/mp2t", "flv", "video/x-flv",
                    "pdf", "application/pdf", "zip", "application/zip", "rar", "application/x-rar-compressed",
                    "7z", "application/x-7z-compressed", "gz", "application/gzip", "tar", "application/x-tar",
                    "apk", "application/vnd.android.package-archive",
                    "doc", "application/msword",
                    "docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "xls", "application/vnd.ms-excel",
                    "xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "ppt", "application/vnd.ms-powerpoint",
                    "pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "mjpeg", "multipart/x-mixed-replace", "bin", "application/octet-stream"};
            // pairs alternates extension and type, so its length must stay even.
            for (int i = 0; i < pairs.length; i += 2) {
                map.put(pairs[i], pairs[i + 1]);
            }
            mimeTypes = map;
        }
        return mimeTypes;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LOGGER.log(Level.FINE, "could not close", e);
        }
    }
}
