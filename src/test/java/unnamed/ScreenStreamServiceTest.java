package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.IInterface;
import android.os.Looper;
import android.os.Process;

import app.eleven.com.fastfiletransfer.services.ScreenStreamService;

import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** The screen stream as the app runs it: ScreenStreamService publishing /screen.mjpeg on the manager's server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenStreamServiceTest {
    private LocalHttpServerManager manager;
    private IMediaProjectionCallback projectionCallback;
    private boolean projectionStopped;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The device: an external storage volume and the all-files access a user grants the app.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        // The app-op check below is made for this uid and package, so the uid must map to the
        // package.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The manager is a single shared instance, so tearDown must stop its server and reset the
        // scale to 1.
        manager = LocalHttpServerManager.getInstance();
        manager.context = app;
        // The probe socket finds a free port and is closed before startServer binds that port.
        try (ServerSocket probe = new ServerSocket(0)) {
            manager.port = probe.getLocalPort();
        }
        manager.startServer();
    }

    @After
    public void tearDown() {
        manager.stopServer();
        manager.setScale(1);
    }

    /**
     * The result intent of the projection consent screen, as PermissionResultHandler passes it in
     * "data": it carries the system's projection token, here a local binder answering as the system.
     */
    private Intent startIntent() {
        Binder token = new Binder();
        // A proxy plays the system's IMediaProjection. start keeps the callback so a test can fire
        // onStop; stop records that it was called.
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IMediaProjection.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder":
                            return token;
                        case "start":
                            projectionCallback = (IMediaProjectionCallback) args[0];
                            return null;
                        case "stop":
                            projectionStopped = true;
                            return null;
                        default:
                            Class<?> type = method.getReturnType();
                            // Primitive return types need a non-null value, since a null would
                            // fail to unbox.
                            return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : type == long.class ? 0L : null;
                    }
                });
        // attachInterface makes queryLocalInterface on the token return the proxy, so an
        // in-process caller gets it without a transact.
        token.attachInterface((IInterface) projection, IMediaProjection.class.getName());
        Intent data = new Intent();
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        data.putExtras(extras);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenStreamService.class);
        intent.putExtra("data", data);
        return intent;
    }

    private ServiceController<ScreenStreamService> startService() {
        ServiceController<ScreenStreamService> controller = Robolectric.buildService(ScreenStreamService.class, startIntent());
        // This runs onCreate and then onStartCommand with flags 0 and startId 1 on the intent from
        // startIntent().
        controller.create().startCommand(0, 1);
        return controller;
    }

    private String url(String path) {
        return "http://127.0.0.1:" + manager.port + path;
    }

    private boolean isScreenStreamOpen() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url("/isScreenStreamOpen")).openConnection();
        try (InputStream in = connection.getInputStream()) {
            // The reply is a JSON object with a boolean "isOpen".
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("isOpen").getAsBoolean();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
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

    /** Reads one part of the multipart stream and decodes its JPEG. */
    private static Bitmap readFrame(DataInputStream in) throws IOException {
        String line;
        do {
            line = readLine(in);
        } while (line.isEmpty());
        assertEquals("--" + ScreenMjpegHandler.BOUNDARY, line);
        int length = -1;
        while (!(line = readLine(in)).isEmpty()) {
            if (line.startsWith("Content-Length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        byte[] jpeg = new byte[length];
        in.readFully(jpeg);
        // 0xD8 is the second byte of the JPEG start-of-image marker.
        assertEquals(0xD8, jpeg[1] & 0xFF);
        Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertNotNull(frame);
        return frame;
    }

    private static void assertScreenColour(Bitmap frame) {
        int pixel = frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
        int expected = ScreenImageSource.color;
        assertTrue(Math.abs(Color.red(pixel) - Color.red(expected)) < 8);
        assertTrue(Math.abs(Color.green(pixel) - Color.green(expected)) < 8);
        assertTrue(Math.abs(Color.blue(pixel) - Color.blue(expected)) < 8);
    }

    @Test
    public void theServiceStreamsTheScreenAtTheScaleUntilItStops() throws IOException {
        assertFalse(isScreenStreamOpen());
        manager.setScale(0.5f);
        ServiceController<ScreenStreamService> controller = startService();
        ScreenProjectionSession session = controller.get().projectionSession;
        assertTrue(session.running);
        assertTrue(isScreenStreamOpen());

        HttpURLConnection connection = (HttpURLConnection) new URL(url("/screen.mjpeg")).openConnection();
        connection.setReadTimeout(20000);
        assertEquals(200, connection.getResponseCode());
        assertEquals("multipart/x-mixed-replace; boundary=" + ScreenMjpegHandler.BOUNDARY, connection.getContentType());
        DataInputStream in = new DataInputStream(connection.getInputStream());
        // The expected size is the display size times 0.5, rounded.
        int width = Math.round(session.displaySize.x * 0.5f);
        int height = Math.round(session.displaySize.y * 0.5f);
        for (int i = 0; i < 3; i++) {
            long begin = System.nanoTime();
            Bitmap frame = readFrame(in);
            // Frames come at the frame interval (100 ms), each sent at once, not held back in a buffer.
            assertTrue("frame " + i + " took too long", i == 0 || System.nanoTime() - begin < 1_000_000_000L);
            assertEquals(width, frame.getWidth());
            assertEquals(height, frame.getHeight());
            assertScreenColour(frame);
        }

        // A new scale reaches the stream already open.
        manager.setScale(0.25f);
        Bitmap frame = readFrame(in);
        // A frame made at the old scale may already be on its way, so one more frame is read.
        if (frame.getWidth() == width) {
            frame = readFrame(in);
        }
        assertEquals(Math.round(session.displaySize.x * 0.25f), frame.getWidth());
        assertEquals(Math.round(session.displaySize.y * 0.25f), frame.getHeight());

        // Destroying the service stops the session and the projection, and closes the stream.
        controller.destroy();
        assertFalse(session.running);
        assertTrue(projectionStopped);
        assertFalse(isScreenStreamOpen());
        // The open stream ends: what was already made is sent, then the body closes.
        byte[] rest = new byte[1 << 16];
        int read;
        while ((read = in.read(rest)) > 0) {
            assertTrue(read <= rest.length);
        }
        assertEquals(-1, read);
        assertEquals(404, ((HttpURLConnection) new URL(url("/screen.mjpeg")).openConnection()).getResponseCode());
    }

    @Test
    public void theSystemEndingTheProjectionStopsTheService() throws Exception {
        ServiceController<ScreenStreamService> controller = startService();
        assertNotNull(projectionCallback);
        // The callback is fired as the system would fire it; idling the main looper runs the work
        // it posts, which must call stopSelf.
        projectionCallback.onStop();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        assertFalse(isScreenStreamOpen());
    }
}
