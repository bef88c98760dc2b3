package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.regex.Matcher;

/**
 * The requests of one connection, one at a time: execute reads a request (request line, headers,
 * query string), asks the server for the reply and writes it, keeping the connection open when
 * the client allows it. The body is left in inputStream (limited to Content-Length) for the
 * handler, or parsed by readParams.
 */
public final class HttpSession {
    /**
     * Method codes held in method; methodOf returns 0 for any other name, and parseRequest rejects
     * that.
     */
    public static final int GET = 1;
    public static final int PUT = 2;
    public static final int POST = 3;
    public static final int DELETE = 4;
    public static final int HEAD = 5;
    public static final int OPTIONS = 6;
    /**
     * Longest request or multipart header line, in characters, before the request fails.
     */
    private static final int MAX_HEADER_LINE = 65536;
    /**
     * 64 MiB cap on bodies held in memory: non-multipart bodies and text fields of a multipart
     * body.
     */
    private static final int MAX_FORM_SIZE = 64 * 1024 * 1024;

    public final ResponseFactory server;
    public final FactoryLambda tempFileManager;
    public final BufferedInputStream in;
    public final OutputStream outputStream;
    public final String remoteIp;
    public HashMap<String, String> params = new HashMap<>();
    public HashMap<String, String> headers = new HashMap<>();
    public String uri;
    public String queryString;
    public String protocolVersion;
    public int method;
    public InputStream inputStream;
    private long bodyLength;

    public HttpSession(ResponseFactory server, FactoryLambda tempFileManager, InputStream inputStream, OutputStream outputStream, InetAddress address) {
        this.server = server;
        this.tempFileManager = tempFileManager;
        // All requests of the connection read from this one buffer, so bytes read past one request
        // stay for the next; BodyStream wraps this, not the raw stream.
        this.in = new BufferedInputStream(inputStream, 8192);
        this.outputStream = outputStream;
        // With no address the client is taken as local.
        this.remoteIp = address == null ? "127.0.0.1" : address.getHostAddress();
    }

    /** The request body length from Content-Length, 0 when there is none. */
    public long contentLength() {
        return this.bodyLength;
    }

    /**
     * Serves one request on this connection. Ends the connection (by throwing a SocketException)
     * when the client closes it or when either side doesn't keep it alive.
     */
    public void execute() throws IOException {
        HttpResponse response = null;
        try {
            // Blank lines before the request line are skipped; null only when the stream ends
            // before any byte.
            String requestLine = readLine(true);
            if (requestLine == null) {
                // The client closed the connection between requests.
                ResponseFactory.closeQuietly(this.in);
                ResponseFactory.closeQuietly(this.outputStream);
                throw new SocketException("NanoHttpd Shutdown");
            }
            parseRequest(requestLine);
            String connection = this.headers.get("connection");
            // HTTP/1.1 stays open unless the client sends close; any other version only with an
            // explicit keep-alive.
            boolean keepAlive = "HTTP/1.1".equals(this.protocolVersion)
                    ? !"close".equalsIgnoreCase(connection)
                    : "keep-alive".equalsIgnoreCase(connection);
            response = this.server.serve(this);
            if (response == null) {
                throw new ResponseException(18, "SERVER INTERNAL ERROR: serve() returned a null response.");
            }
            String answerConnection = response.getHeader("Connection");
            // A Connection: close header from the handler also ends the connection.
            keepAlive = keepAlive && !"close".equalsIgnoreCase(answerConnection);
            // Whatever the handler left of the body must be read before the next request starts.
            boolean bodyDone = drainBody();
            // A client that stopped sending its body can't send another request; this must be
            // settled before send writes the Connection header.
            keepAlive = keepAlive && bodyDone;
            response.keepAlive = keepAlive;
            response.send(this.outputStream, this.method != HEAD);
            if (!keepAlive) {
                throw new SocketException("NanoHttpd Shutdown");
            }
        } catch (SocketException | SocketTimeoutException e) {
            // Socket errors end the connection without an error reply.
            throw e;
        } catch (ResponseException e) {
            sendError(e.status, e.getMessage());
        } catch (IOException e) {
            sendError(18, "SERVER INTERNAL ERROR: IOException: " + e.getMessage());
        } catch (RuntimeException e) {
            ResponseFactory.LOGGER.log(Level.SEVERE, "handler failed for " + this.uri, e);
            sendError(18, "SERVER INTERNAL ERROR: " + e);
        } finally {
            // Runs on every path: the reply's data stream is closed and the request's temp files
            // cleared.
            ResponseFactory.closeQuietly(response);
            this.tempFileManager.clear();
        }
    }

    // Answers with an error and ends the connection (the request may not have been read fully).
    private void sendError(int status, String message) throws IOException {
        HttpResponse error = ResponseFactory.create(status, "text/plain", message);
        error.keepAlive = false;
        try {
            error.send(this.outputStream, true);
        } catch (IOException ignored) {
            // The client is gone; the connection ends anyway.
        }
        ResponseFactory.closeQuietly(this.outputStream);
        throw new SocketException("NanoHttpd Shutdown");
    }

    private void parseRequest(String requestLine) throws IOException, ResponseException {
        // The session serves every request of the connection, so per-request state is reset here.
        this.params = new HashMap<>();
        this.headers = new HashMap<>();
        this.queryString = null;
        // Runs of spaces count as one separator.
        String[] parts = requestLine.trim().split(" +");
        if (parts.length < 2) {
            throw new ResponseException(10, "BAD REQUEST: Syntax error. Usage: GET /example/file.html");
        }
        this.method = methodOf(parts[0]);
        if (this.method == 0) {
            throw new ResponseException(10, "BAD REQUEST: Unsupported method " + parts[0]);
        }
        // A request line without a version is treated as HTTP/1.1.
        this.protocolVersion = parts.length > 2 ? parts[2] : "HTTP/1.1";
        String target = parts[1];
        int question = target.indexOf('?');
        if (question >= 0) {
            this.queryString = target.substring(question + 1);
            // Query parameters go in first; readParams may later overwrite a name with a body
            // field.
            decodeParams(this.queryString, this.params);
            target = target.substring(0, question);
        }
        // URLDecoder also turns '+' into a space, so "/a+b" gives the uri "/a b".
        this.uri = decodePercent(target);
        String line;
        while ((line = readLine(false)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                // Names are lower-cased with Locale.US, so lookups use lower case; a repeated
                // header keeps its last value, and lines without a name are dropped.
                this.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.US), line.substring(colon + 1).trim());
            }
        }
        // The stream ended inside the headers.
        if (line == null) {
            throw new SocketException("NanoHttpd Shutdown");
        }
        this.bodyLength = 0;
        String length = this.headers.get("content-length");
        if (length != null) {
            try {
                // A negative length parses here; BodyStream reads it as 0.
                this.bodyLength = Long.parseLong(length.trim());
            } catch (NumberFormatException e) {
                throw new ResponseException(10, "BAD REQUEST: Content-Length " + length);
            }
        } else if (this.headers.containsKey("transfer-encoding")) {
            throw new ResponseException(10, "BAD REQUEST: chunked request bodies are not supported");
        }
        // The body view never reads past this request, leaving the next request in the buffer.
        this.inputStream = new BodyStream(this.in, this.bodyLength);
    }

    private static int methodOf(String name) {
        switch (name.toUpperCase(Locale.US)) {
            case "GET": return GET;
            case "PUT": return PUT;
            case "POST": return POST;
            case "DELETE": return DELETE;
            case "HEAD": return HEAD;
            case "OPTIONS": return OPTIONS;
            default: return 0;
        }
    }

    // Skips what is left of the body; false when the client stopped sending it.
    private boolean drainBody() throws IOException {
        // Relies on inputStream still being the BodyStream set by parseRequest.
        InputStream body = this.inputStream;
        byte[] buffer = new byte[8192];
        while (body.read(buffer) >= 0) {
            // read and dropped
        }
        // left is 0 after a full body and -1 when the client ended the stream early.
        return ((BodyStream) body).left == 0;
    }

    // One header line in ISO-8859-1 without its line end; null at the end of the stream before any
    // byte. Blank lines before a request line are skipped.
    private String readLine(boolean requestLine) throws IOException {
        // Each byte becomes one char, as ISO-8859-1; a last line without a newline is returned as
        // it is.
        StringBuilder line = new StringBuilder();
        while (true) {
            int b = this.in.read();
            if (b < 0) {
                return line.length() == 0 ? null : line.toString();
            }
            if (b == '\n') {
                int end = line.length();
                if (end > 0 && line.charAt(end - 1) == '\r') {
                    line.setLength(end - 1);
                }
                if (requestLine && line.length() == 0) {
                    continue;
                }
                return line.toString();
            }
            line.append((char) b);
            if (line.length() > MAX_HEADER_LINE) {
                throw new IOException("header line too long");
            }
        }
    }

    /** Adds the name=value pairs of a query string or url-encoded form to the map, decoded. */
    public static void decodeParams(String query, Map<String, String> into) {
        if (query == null) {
            return;
        }
        // Empty pairs are skipped and a later pair of the same name wins: "a=1&&a=2&b" gives a=2
        // and b="".
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            if (equals >= 0) {
                into.put(decodePercent(pair.substring(0, equals)).trim(), decodePercent(pair.substring(equals + 1)));
            } else {
                into.put(decodePercent(pair).trim(), "");
            }
        }
    }

    public static String decodePercent(String text) {
        try {
            // Decodes "a%20b+c" to "a b c".
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            // A stray '%' that starts no escape: keep the text as sent.
            return text;
        }
    }

    /**
     * Reads the body of a POST or PUT: url-encoded fields go into params; each part of a
     * multipart/form-data body goes into params (a text field as its value, a file as its file
     * name) and each uploaded file into a temp file whose path goes into files under the field
     * name (a second file of the same field under name1, name2 ...). Any other body (JSON, text)
     * goes into files under "postData" as UTF-8 text. The temp files are deleted after the reply.
     */
    public void readParams(Map<String, String> files) throws IOException, ResponseException {
        // Bodies of other methods stay unread here; drainBody skips them.
        if (this.method != POST && this.method != PUT) {
            return;
        }
        String contentType = this.headers.get("content-type");
        String lowerType = contentType == null ? "" : contentType.toLowerCase(Locale.US);
        // Multipart is tested before the size cap because its file parts stream to disk.
        if (lowerType.startsWith("multipart/form-data")) {
            String boundary = headerAttribute(contentType, "boundary");
            if (boundary == null || boundary.isEmpty()) {
                throw new ResponseException(10, "BAD REQUEST: Content type is multipart/form-data but boundary missing. Usage: GET /example/file.html");
            }
            readMultipart(boundary, files);
            return;
        }
        if (this.bodyLength > MAX_FORM_SIZE) {
            throw new ResponseException(10, "BAD REQUEST: body too large for a form (" + this.bodyLength + " bytes)");
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // Reads to the end of the BodyStream, so drainBody later finds nothing left.
        while ((read = this.inputStream.read(buffer)) >= 0) {
            body.write(buffer, 0, read);
        }
        String text = new String(body.toByteArray(), StandardCharsets.UTF_8);
        if (lowerType.startsWith("application/x-www-form-urlencoded")) {
            decodeParams(text, this.params);
        } else if (!text.isEmpty()) {
            files.put("postData", text);
        }
    }

    // The value of one attribute (e.g. boundary, name, filename) of a header value.
    private static String headerAttribute(String headerValue, String attribute) {
        // Takes group 2 when it matched, else group 3; the first attribute of that name counts.
        Matcher matcher = ResponseFactory.pattern.matcher(headerValue);
        while (matcher.find()) {
            if (matcher.group(1).equalsIgnoreCase(attribute)) {
                return matcher.group(2) != null ? matcher.group(2) : matcher.group(3);
            }
        }
        return null;
    }

    private void readMultipart(String boundary, Map<String, String> files) throws IOException, ResponseException {
        // Each delimiter is CRLF, "--" and the boundary, so CRLFs inside a part stay part data.
        PartReader reader = new PartReader(this.inputStream, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
        // The preamble ends with the first boundary, which starts the body (no CRLF before it).
        if (!reader.skipPreamble()) {
            throw new ResponseException(10, "BAD REQUEST: Content type is multipart/form-data but no boundary found in the body");
        }
        while (true) {
            // The rest of the boundary line: "--" marks the closing delimiter, anything else
            // starts a part.
            String after = reader.readLine();
            if (after == null || after.startsWith("--")) {
                return;
            }
            String disposition = null;
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("content-disposition")) {
                    // Browsers send field and file names as raw UTF-8.
                    disposition = new String(line.substring(colon + 1).trim().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
            }
            if (line == null) {
                throw new ResponseException(10, "BAD REQUEST: multipart body ends inside a part header");
            }
            String name = disposition == null ? null : headerAttribute(disposition, "name");
            String fileName = disposition == null ? null : headerAttribute(disposition, "filename");
            if (name == null) {
                throw new ResponseException(10, "BAD REQUEST: multipart part without a field name");
            }
            if (fileName == null) {
                ByteArrayOutputStream value = new ByteArrayOutputStream();
                // Text fields are held in memory and capped; copyPart throws past the cap.
                if (!reader.copyPart(value, MAX_FORM_SIZE)) {
                    throw new ResponseException(10, "BAD REQUEST: multipart body ends inside a part");
                }
                this.params.put(name, new String(value.toByteArray(), StandardCharsets.UTF_8));
            } else {
                // Files go to disk without a size cap; tempFileManager.clear in execute removes
                // them after the reply.
                File temp = this.tempFileManager.createTempFile();
                boolean complete;
                try (FileOutputStream out = new FileOutputStream(temp)) {
                    complete = reader.copyPart(out, Long.MAX_VALUE);
                }
                if (!complete) {
                    throw new ResponseException(10, "BAD REQUEST: multipart body ends inside a part");
                }
                String key = name;
                // Repeated file fields get numbered keys: "doc", "doc1", "doc2"; keys already in
                // files count too.
                for (int count = 1; files.containsKey(key); count++) {
                    key = name + count;
                }
                files.put(key, temp.getAbsolutePath());
                this.params.put(key, fileName);
            }
        }
    }

    /**
     * Reads a multipart body from a stream: copies each part's bytes up to the next delimiter
     * (CRLF "--" boundary) without holding more than a buffer in memory.
     */
    private static final class PartReader {
        private final InputStream in;
        private final byte[] delimiter;
        private final byte[] buffer = new byte[65536];
        private int start;
        private int end;
        private boolean eof;

        PartReader(InputStream in, byte[] delimiter) {
            this.in = in;
            this.delimiter = delimiter;
        }

        // Fills the buffer as far as it goes; false when nothing more can be read.
        private boolean fill() throws IOException {
            // Moves unread bytes to the front so the free space is at the end.
            if (this.start > 0) {
                System.arraycopy(this.buffer, this.start, this.buffer, 0, this.end - this.start);
                this.end -= this.start;
                this.start = 0;
            }
            // A full buffer returns false without reading; eof stays false then.
            if (this.eof || this.end == this.buffer.length) {
                return false;
            }
            int read = this.in.read(this.buffer, this.end, this.buffer.length - this.end);
            if (read < 0) {
                this.eof = true;
                return false;
            }
            this.end += read;
            return true;
        }

        private int indexOfDelimiter(int from) {
            byte first = this.delimiter[0];
            outer:
            for (int i = from; i <= this.end - this.delimiter.length; i++) {
                if (this.buffer[i] != first) {
                    continue;
                }
                for (int j = 1; j < this.delimiter.length; j++) {
                    if (this.buffer[i + j] != this.delimiter[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        // The first boundary may open the body directly, without the CRLF of the delimiter.
        boolean skipPreamble() throws IOException {
            // "--" and the boundary: the delimiter without its leading CRLF.
            int open = this.delimiter.length - 2;
            while (this.end - this.start < open && fill()) {
                // filling
            }
            if (this.end - this.start >= open && matchesAt(this.start, 2)) {
                this.start += open;
                return true;
            }
            // Otherwise the preamble up to the first CRLF delimiter is dropped.
            return copyPart(null, Long.MAX_VALUE);
        }

        private boolean matchesAt(int at, int delimiterOffset) {
            for (int j = delimiterOffset; j < this.delimiter.length; j++) {
                if (this.buffer[at + j - delimiterOffset] != this.delimiter[j]) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Copies bytes up to the next delimiter to out (null drops them) and moves past the
         * delimiter; false when the stream ends first. Throws when a text part exceeds max bytes.
         */
        boolean copyPart(OutputStream out, long max) throws IOException {
            long copied = 0;
            while (true) {
                int found = indexOfDelimiter(this.start);
                // Bytes that can't be the start of a delimiter are safe to hand on.
                int safe = found >= 0 ? found : Math.max(this.start, this.end - this.delimiter.length + 1);
                int count = safe - this.start;
                if (count > 0) {
                    copied += count;
                    // Only part bytes count; file parts pass Long.MAX_VALUE.
                    if (copied > max) {
                        throw new IOException("multipart field larger than " + max + " bytes");
                    }
                    if (out != null) {
                        out.write(this.buffer, this.start, count);
                    }
                    this.start = safe;
                }
                if (found >= 0) {
                    // The CRLF or "--" after the boundary is left for readLine.
                    this.start += this.delimiter.length;
                    return true;
                }
                // At the end of the stream with fewer bytes than a delimiter, the part is
                // unfinished and those bytes are dropped.
                if (!fill() && this.end - this.start < this.delimiter.length) {
                    if (this.eof) {
                        return false;
                    }
                }
            }
        }

        // A line after a delimiter or of a part header (ISO-8859-1, without CRLF); null at the end.
        String readLine() throws IOException {
            StringBuilder line = new StringBuilder();
            while (true) {
                if (this.start == this.end && !fill()) {
                    return line.length() == 0 ? null : line.toString();
                }
                int b = this.buffer[this.start++] & 0xff;
                if (b == '\n') {
                    int length = line.length();
                    if (length > 0 && line.charAt(length - 1) == '\r') {
                        line.setLength(length - 1);
                    }
                    return line.toString();
                }
                line.append((char) b);
                if (line.length() > MAX_HEADER_LINE) {
                    throw new IOException("multipart header line too long");
                }
            }
        }
    }

    /** The request body: at most Content-Length bytes of the connection's stream. */
    private static final class BodyStream extends InputStream {
        private final InputStream in;
        /**
         * Body bytes still unread; -1 after the client ended the stream early.
         */
        long left;

        BodyStream(InputStream in, long length) {
            this.in = in;
            // A negative Content-Length reads as an empty body.
            this.left = Math.max(0, length);
        }

        @Override
        public int read() throws IOException {
            if (this.left <= 0) {
                return -1;
            }
            int b = this.in.read();
            if (b >= 0) {
                this.left--;
            } else {
                this.left = -1;
            }
            return b;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (this.left <= 0) {
                return -1;
            }
            if (len == 0) {
                return 0;
            }
            int read = this.in.read(b, off, (int) Math.min(len, this.left));
            if (read < 0) {
                // The client ended the stream before the whole body came.
                this.left = -1;
                return -1;
            }
            this.left -= read;
            return read;
        }

        @Override
        public int available() throws IOException {
            return (int) Math.min(this.in.available(), Math.max(0, this.left));
        }

        @Override
        public void close() {
            // The connection's stream stays open for the next request.
        }
    }
}
