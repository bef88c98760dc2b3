package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Environment;
import android.os.Process;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;

/** /deviceInfo, /heartbeat and the link test (/test/ping|download|upload) through the manager's server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class LinkTestRoutesTest {
    private LocalHttpServerManager manager;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The device: an external storage volume and the all-files access a user grants the app.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        // Ties this process's uid to the package, since the app-op mode below is set for that uid
        // and package pair.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Shared instance: tearDown stops it, so each test runs its own server.
        manager = LocalHttpServerManager.getInstance();
        manager.context = app;
        // Asks the OS for a free port, then closes the probe so the server can bind that port.
        try (ServerSocket probe = new ServerSocket(0)) {
            manager.port = probe.getLocalPort();
        }
        manager.startServer();
    }

    @After
    public void tearDown() {
        manager.stopServer();
    }

    private HttpURLConnection open(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + manager.port + path).openConnection();
        // Every request carries lang=en, so the message text asserted below is the English one.
        connection.setRequestProperty("lang", "en");
        return connection;
    }

    /**
     * Fails unless the status is 200. Refusals also come back as 200, with a negative code in the
     * body.
     */
    private static JsonObject json(HttpURLConnection connection) throws IOException {
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void deviceInfoDescribesThePhone() throws IOException {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Rocket 7");
        JsonObject info = json(open("/deviceInfo"));
        assertEquals(0, info.get("code").getAsInt());
        assertEquals("Acme Rocket 7", info.get("deviceName").getAsString());
        assertEquals("Android", info.get("system").getAsString());
        assertEquals(1, info.get("apiVersion").getAsInt());

        // A model that already names its maker is not prefixed twice.
        ShadowBuild.setModel("ACME Rocket 8");
        // The maker check ignores case: "ACME" matches "Acme".
        assertEquals("ACME Rocket 8", json(open("/deviceInfo")).get("deviceName").getAsString());
    }

    @Test
    public void heartbeatAndPingAnswerAtOnce() throws IOException {
        assertEquals(0, json(open("/heartbeat")).get("code").getAsInt());
        assertEquals(0, json(open("/test/ping")).get("code").getAsInt());
    }

    @Test
    public void downloadSendsExactlyTheSizeAskedFor() throws IOException {
        // Sizes cover empty, one byte, exactly 64 KiB, and 1,000,003 = 122 × 8192 + 6579, which
        // ends on a partial read of the 8192-byte buffer.
        for (long size : new long[] {0, 1, 65536, 1_000_003}) {
            HttpURLConnection connection = open("/test/download?size=" + size);
            assertEquals(200, connection.getResponseCode());
            assertEquals("application/octet-stream", connection.getContentType());
            // Content-Length must equal the size asked for, and so must the bytes actually
            // received.
            assertEquals(size, connection.getContentLengthLong());
            long received = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream()) {
                int read;
                // read returns -1 only at end of stream; a short read just loops.
                while ((read = in.read(buffer)) >= 0) {
                    received += read;
                }
            }
            assertEquals(size, received);
        }
    }

    @Test
    public void aBadDownloadSizeIsAnInvalidParameter() throws IOException {
        // A non-numeric size, a negative size and a missing size are all refused the same way.
        for (String query : new String[] {"?size=abc", "?size=-5", ""}) {
            JsonObject reply = json(open("/test/download" + query));
            assertEquals(query, -15, reply.get("code").getAsInt());
            assertEquals("Invalid parameter", reply.get("message").getAsString());
        }
    }

    @Test
    public void uploadCountsEveryByteReceived() throws IOException {
        // 65537 is one byte past 64 KiB.
        for (int size : new int[] {0, 1, 65537, 1_000_003}) {
            HttpURLConnection connection = open("/test/upload");
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Fixed-length mode sends Content-Length and streams the body rather than buffering
            // it.
            connection.setFixedLengthStreamingMode(size);
            byte[] body = new byte[size];
            for (int i = 0; i < size; i++) {
                // The bytes cycle through all 256 values, so the body isn't all zeros.
                body[i] = (byte) i;
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            JsonObject reply = json(connection);
            assertEquals(0, reply.get("code").getAsInt());
            // The server reports how many bytes it read, and that must equal the body length.
            assertEquals(size, reply.get("size").getAsLong());
        }
    }
}
