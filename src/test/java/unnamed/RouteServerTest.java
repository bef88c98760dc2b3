package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The server over a real socket on 127.0.0.1: filters, routes, query, multipart upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouteServerTest {
    private RouteServer server;
    private final HashMap<String, byte[]> uploaded = new HashMap<>();

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; url() reads it back through getListeningPort().
        server = new RouteServer("127.0.0.1", 0);
        server.prefix = "";
        server.routes = new HashMap<>();
        server.filters = new ArrayList<>();
        server.paths = new ArrayList<>();
        server.entries = new ArrayList();
        server.start();
        server.addFilter(new RequestFilter());
        // A filter that answers and so stops the request.
        server.addFilter(new RequestFilter() {
            @Override
            public HttpResponse handleRequest(HttpSession session) {
                // Returning null passes the request on; any response ends it there, so the
                // "/blocked" route is never reached.
                return "/blocked".equals(session.uri) ? ResponseFactory.create(2, "text/plain", "stopped by filter") : null;
            }
        });
        // The method prints as a number, "1" for the GET sent below.
        server.addRoute("/echo", session -> ResponseFactory.create(2, "text/plain",
                session.method + " " + session.params.get("name") + " " + session.params.get("lang")));
        server.addRoute("/blocked", session -> ResponseFactory.create(2, "text/plain", "route reached"));
        server.addRoute("/upload", session -> {
            HashMap<String, String> files = new HashMap<>();
            try {
                // readParams fills files with the path of each uploaded file, keyed by field name,
                // and puts the uploaded file's name in session.params.
                session.readParams(files);
                uploaded.put("file", Files.readAllBytes(new File(files.get("file")).toPath()));
            } catch (Exception e) {
                // The route lambda cannot throw checked exceptions, so they are rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
            return ResponseFactory.create(2, "text/plain", session.params.get("file") + "|" + session.params.get("path"));
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getListeningPort() + path;
    }

    private static String read(HttpURLConnection connection) throws Exception {
        // getInputStream throws on a status of 400 or more, so an error body comes from
        // getErrorStream.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void servesRoutesThroughFiltersOverASocket() throws Exception {
        assertTrue(server.isAlive());
        // %20 is a space and %E4%BD%A0 is the UTF-8 encoding of 你, so the decoded name is "a b你".
        HttpURLConnection get = (HttpURLConnection) new URL(url("/echo?name=a%20b%E4%BD%A0&lang=en")).openConnection();
        assertEquals(200, get.getResponseCode());
        assertEquals("1 a b你 en", read(get));
        assertEquals("*", get.getHeaderField("Access-Control-Allow-Origin"));

        HttpURLConnection blocked = (HttpURLConnection) new URL(url("/blocked")).openConnection();
        assertEquals("stopped by filter", read(blocked));

        HttpURLConnection missing = (HttpURLConnection) new URL(url("/nothing")).openConnection();
        assertEquals(404, missing.getResponseCode());

        // The browser's CORS preflight (raw: HttpURLConnection won't send an Origin header).
        try (Socket socket = new Socket("127.0.0.1", server.getListeningPort())) {
            // Connection: close makes the server close the socket after replying, so readAllBytes
            // can return.
            socket.getOutputStream().write(("OPTIONS /echo HTTP/1.1\r\nHost: phone\r\nOrigin: http://page.example\r\n"
                    + "Access-Control-Request-Headers: lang\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            // ISO-8859-1 turns each byte into one char, so the raw reply is read without loss.
            String reply = new String(socket.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(reply, reply.startsWith("HTTP/1.1 200 OK\r\n"));
            // The preflight reply echoes the request's Origin and requested headers, while the
            // plain GET above gets "*".
            assertTrue(reply, reply.contains("Access-Control-Allow-Origin: http://page.example\r\n"));
            assertTrue(reply, reply.contains("Access-Control-Allow-Headers: lang\r\n"));
        }
    }

    @Test
    public void multipartUploadKeepsBinaryBytes() throws Exception {
        String boundary = "----FormBoundary7MA4YWxkTrZu0gW";
        byte[] data = new byte[200_000];
        // A fixed seed keeps the file bytes the same on every run.
        new Random(7).nextBytes(data);
        // Bytes that look like the start of a delimiter inside the file.
        byte[] lookalike = ("\r\n--" + boundary.substring(0, 12)).getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(lookalike, 0, data, 500, lookalike.length);
        // The second copy ends right where the closing "\r\n--boundary--" begins, so a parser that
        // cuts on a partial delimiter match loses bytes at both places.
        System.arraycopy(lookalike, 0, data, data.length - lookalike.length, lookalike.length);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"path\"\r\n\r\n/sdcard/Download\r\n")
                .getBytes(StandardCharsets.UTF_8));
        // The non-ASCII filename must come back unchanged in the reply.
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"照片.bin\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(data);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));

        HttpURLConnection post = (HttpURLConnection) new URL(url("/upload")).openConnection();
        post.setDoOutput(true);
        post.setRequestMethod("POST");
        post.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.toByteArray());
        }
        assertEquals(200, post.getResponseCode());
        assertEquals("照片.bin|/sdcard/Download", read(post));
        // The saved file must equal the sent bytes exactly, including both lookalike runs.
        assertArrayEquals(data, uploaded.get("file"));
    }
}
