package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenMjpegHandlerTest {
    private RouteServer server;
    private ScreenProjectionSession session;

    @Before
    public void setUp() throws IOException {
        // The session is built by hand: a 320x200 display, an empty scaledSize for the handler to
        // fill, and running set as if a projection were live.
        session = new ScreenProjectionSession();
        session.clients = new CopyOnWriteArrayList<>();
        session.displaySize = new Point(320, 200);
        session.scaledSize = new Point();
        session.running = true;
        server = new RouteServer("127.0.0.1", 0);
        server.routes = new HashMap<>();
        server.filters = new ArrayList<>();
        server.start();
    }

    @After
    public void tearDown() {
        session.running = false;
        server.stop();
    }

    private HttpURLConnection open() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getListeningPort() + "/screen.mjpeg").openConnection();
        // A 20 s read timeout makes a stalled stream fail the test instead of hanging it.
        connection.setReadTimeout(20000);
        return connection;
    }

    /** Reads one multipart part and returns its JPEG body. */
    private static byte[] readPart(DataInputStream in) throws IOException {
        String line;
        do {
            // The CRLF ending the previous part's body shows up as blank lines before the next
            // delimiter.
            line = readLine(in);
        } while (line.isEmpty());
        assertEquals("--" + ScreenMjpegHandler.BOUNDARY, line);
        int length = -1;
        while (!(line = readLine(in)).isEmpty()) {
            if (line.startsWith("Content-Type:")) {
                // 13 and 15 are the lengths of "Content-Type:" and "Content-Length:".
                assertEquals("image/jpeg", line.substring(13).trim());
            } else if (line.startsWith("Content-Length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        assertTrue(length > 0);
        byte[] jpeg = new byte[length];
        // The read takes exactly Content-Length bytes and stops before the part's trailing CRLF.
        in.readFully(jpeg);
        return jpeg;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        // '\r' is dropped, so CRLF and bare LF both end a line; -1 throws instead of looping
        // forever.
        while ((b = in.read()) != '\n') {
            if (b < 0) {
                throw new IOException("stream ended");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.US_ASCII);
    }

    @Test
    public void sendsFramesOfTheScreenAtTheScale() throws IOException {
        ScreenMjpegHandler handler = new ScreenMjpegHandler(session);
        // 0.5 of 320x200 gives 160x100, both for each frame and for session.scaledSize.
        handler.setScale(0.5f);
        server.addRoute("/screen.mjpeg", handler);
        HttpURLConnection connection = open();
        assertEquals(200, connection.getResponseCode());
        assertEquals("multipart/x-mixed-replace; boundary=" + ScreenMjpegHandler.BOUNDARY, connection.getContentType());
        DataInputStream in = new DataInputStream(connection.getInputStream());
        for (int i = 0; i < 2; i++) {
            byte[] jpeg = readPart(in);
            // 0xFF 0xD8 is the JPEG start-of-image marker.
            assertEquals(0xFF, jpeg[0] & 0xFF);
            assertEquals(0xD8, jpeg[1] & 0xFF);
            Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            assertNotNull(frame);
            assertEquals(160, frame.getWidth());
            assertEquals(100, frame.getHeight());
            int pixel = frame.getPixel(80, 50);
            int expected = ScreenImageSource.color;
            // JPEG is lossy, so each channel of the centre pixel may differ by up to 7.
            assertTrue(Math.abs(Color.red(pixel) - Color.red(expected)) < 8);
            assertTrue(Math.abs(Color.green(pixel) - Color.green(expected)) < 8);
            assertTrue(Math.abs(Color.blue(pixel) - Color.blue(expected)) < 8);
        }
        assertEquals(new Point(160, 100), session.scaledSize);
        // The open connection registers exactly one client with the session.
        assertEquals(1, session.clients.size());
        connection.disconnect();
    }

    @Test
    public void aStoppedProjectionIsNotFound() throws IOException {
        // The projection is stopped before the route exists, so the request gets 404 and no client
        // is registered.
        session.running = false;
        server.addRoute("/screen.mjpeg", new ScreenMjpegHandler(session));
        assertEquals(404, open().getResponseCode());
        assertTrue(session.clients.isEmpty());
    }

    @Test
    public void theStreamEndsWhenTheProjectionStops() throws IOException {
        // The stream is read directly, without the server; the first read makes a part.
        ScreenMjpegHandler.FrameStream stream = new ScreenMjpegHandler.FrameStream(new ScreenMjpegHandler(session));
        assertTrue(stream.read() >= 0);
        session.running = false;
        byte[] rest = new byte[1 << 16];
        while (stream.read(rest, 0, rest.length) > 0) {
            // drains the part already made
        }
        // After running turns false, the bytes already made are drained and then the stream ends
        // with -1.
        assertEquals(-1, stream.read());
        assertFalse(session.running);
    }
}
