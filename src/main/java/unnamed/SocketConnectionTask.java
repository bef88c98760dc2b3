/*
 * Serves one accepted client socket. It wraps the socket's output in a 64 KiB buffer and runs an
 * HttpSession until the socket closes. It then closes the streams and the socket and removes this
 * task from the server's connection list. Shutdown and timeout exceptions end the loop silently,
 * and any other exception is logged at FINE.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.logging.Level;

public final class SocketConnectionTask implements Runnable {
    public final ResponseFactory server;
    public final InputStream inputStream;
    public final Socket socket;

    public SocketConnectionTask(final ResponseFactory server, final InputStream inputStream, final Socket socket) {
        this.server = server;
        this.inputStream = inputStream;
        this.socket = socket;
    }

    @Override
    public final void run() {
        BufferedOutputStream outputStream = null;
        InputStream in = this.inputStream;
        ResponseFactory server = this.server;
        Socket finalAccept = this.socket;
        try {
            try {
                outputStream = new BufferedOutputStream(finalAccept.getOutputStream(), 65536);
                server.tempFileManagerFactory.getClass();
                HttpSession session = new HttpSession(server, new FactoryLambda(26), this.inputStream, outputStream, finalAccept.getInetAddress());
                // The same session's execute runs again and again; the loop ends only when the
                // socket closes or execute throws.
                while (!finalAccept.isClosed()) {
                    session.execute();
                }
            } catch (final Exception e) {
                // Shutdown is recognized only by that exact message on a SocketException; any
                // other SocketException is logged.
                boolean isSocketEx = e instanceof SocketException && "NanoHttpd Shutdown".equals(e.getMessage());
                boolean isSocketTimeoutEx = e instanceof SocketTimeoutException;
                if (!isSocketEx && !isSocketTimeoutEx) {
                    ResponseFactory.LOGGER.log(Level.FINE, "Communication with the client broken", e);
                }
            }
        } finally {
            // Cleanup runs on every exit path: output is closed before input and socket, then this
            // task is removed so the server stops tracking it.
            ResponseFactory.closeQuietly(outputStream);
            ResponseFactory.closeQuietly(in);
            ResponseFactory.closeQuietly(finalAccept);
            List openConnections = (List) server.connections.sockets;
            // remove(this) only finds an entry if this task object itself is the element stored in
            // the list.
            openConnections.remove(this);
        }
    }
}
