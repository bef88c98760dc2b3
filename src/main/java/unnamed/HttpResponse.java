package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * One reply of the embedded server. The status is a small int (see STATUS_LINES): 2 = 200 OK,
 * 6 = 206 Partial Content, 8 = 302 Found, 10 = 400 Bad Request, 12 = 404 Not Found,
 * 18 = 500 Internal Server Error. A length of -1 sends the data with chunked transfer encoding.
 */
public class HttpResponse implements Closeable {
    /**
     * Indexed by the status code: size 19 just fits code 18, and an empty slot makes statusLine
     * throw.
     */
    public static final String[] STATUS_LINES = new String[19];

    static {
        STATUS_LINES[2] = "200 OK";
        STATUS_LINES[6] = "206 Partial Content";
        STATUS_LINES[8] = "302 Found";
        STATUS_LINES[10] = "400 Bad Request";
        STATUS_LINES[12] = "404 Not Found";
        STATUS_LINES[18] = "500 Internal Server Error";
    }

    public int status;
    public String mimeType;
    public InputStream data;
    public long contentLength;
    // Header names as given; a later header of the same name (any case) replaces the earlier one.
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    public boolean keepAlive = true;

    public HttpResponse(int status, String mime, InputStream data, long length) {
        this.status = status;
        this.mimeType = mime;
        this.data = data;
        // Without data the length is forced to 0, so the reply gets Content-Length: 0 and never
        // goes chunked.
        this.contentLength = data == null ? 0 : length;
    }

    /**
     * The old entry is removed first, so the new spelling of the name is kept and the header moves
     * to the end of the order.
     */
    public void addHeader(String name, String value) {
        String existing = findHeaderName(name);
        if (existing != null) {
            this.headers.remove(existing);
        }
        this.headers.put(name, value);
    }

    public String getHeader(String name) {
        String existing = findHeaderName(name);
        return existing == null ? null : this.headers.get(existing);
    }

    private String findHeaderName(String name) {
        for (String key : this.headers.keySet()) {
            if (key.equalsIgnoreCase(name)) {
                return key;
            }
        }
        return null;
    }

    public static String statusLine(int status) {
        if (status >= 0 && status < STATUS_LINES.length && STATUS_LINES[status] != null) {
            return STATUS_LINES[status];
        }
        throw new IllegalArgumentException("unknown response status " + status);
    }

    /**
     * Writes status line, headers and body. A HEAD reply (withBody false) keeps the headers and
     * Content-Length but sends no body.
     */
    public void send(OutputStream out, boolean withBody) throws IOException {
        // A new formatter per call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat gmt = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        PrintWriter pw = new PrintWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8), false);
        pw.append("HTTP/1.1 ").append(statusLine(this.status)).append("\r\n");
        // A Content-Type header set by the handler wins over mimeType, so only one is sent.
        if (this.mimeType != null && getHeader("Content-Type") == null) {
            printHeader(pw, "Content-Type", this.mimeType);
        }
        if (getHeader("Date") == null) {
            printHeader(pw, "Date", gmt.format(new Date()));
        }
        for (Map.Entry<String, String> entry : this.headers.entrySet()) {
            printHeader(pw, entry.getKey(), entry.getValue());
        }
        // When the handler set Connection itself, the keepAlive flag is not announced.
        if (getHeader("Connection") == null) {
            printHeader(pw, "Connection", this.keepAlive ? "keep-alive" : "close");
        }
        boolean chunked = this.data != null && this.contentLength < 0;
        if (chunked) {
            printHeader(pw, "Transfer-Encoding", "chunked");
        } else {
            // Also sent for HEAD, so the client learns the size without a body.
            printHeader(pw, "Content-Length", String.valueOf(this.contentLength));
        }
        pw.append("\r\n");
        // The writer buffers; it must be flushed before body bytes go straight to out, or they
        // would come before the headers.
        pw.flush();
        if (withBody && this.data != null) {
            if (chunked) {
                sendChunked(out);
            } else {
                sendFixed(out);
            }
        }
        out.flush();
    }

    private static void printHeader(PrintWriter pw, String name, String value) {
        pw.append(name).append(": ").append(value).append("\r\n");
    }

    private void sendFixed(OutputStream out) throws IOException {
        byte[] buffer = new byte[16384];
        long left = this.contentLength;
        while (left > 0) {
            int read = this.data.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (read < 0) {
                // The data ended before the announced length: the reply can't be completed.
                throw new IOException("response data ended " + left + " bytes early");
            }
            out.write(buffer, 0, read);
            left -= read;
        }
    }

    private void sendChunked(OutputStream out) throws IOException {
        byte[] buffer = new byte[16384];
        int read;
        while ((read = this.data.read(buffer)) > 0) {
            // Chunk size in hex: a full 16384-byte buffer gives "4000".
            out.write(String.format("%x\r\n", read).getBytes(StandardCharsets.US_ASCII));
            out.write(buffer, 0, read);
            out.write(CRLF);
            // Each chunk goes out at once, so a live stream (MJPEG frames) reaches the viewer.
            out.flush();
        }
        // The zero-size last chunk and an empty trailer end the body.
        out.write("0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
    }

    private static final byte[] CRLF = {'\r', '\n'};

    @Override
    public void close() throws IOException {
        if (this.data != null) {
            this.data.close();
        }
    }
}
