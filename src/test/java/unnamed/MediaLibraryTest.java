package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaStore;

/** The video library and the installed-app list through the server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaLibraryTest {
    private RouteServer server;
    private Application app;
    private File movies;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FakeMediaStore.install();
        movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        server = new RouteServer("127.0.0.1", 0);
        server.prefix = "";
        server.routes = new HashMap<>();
        server.filters = new ArrayList<>();
        server.paths = new ArrayList<>();
        server.entries = new ArrayList();
        server.addRoute("/video/folders", new MediaLibraryHandler(app, 0));
        server.addRoute("/videos", new MediaLibraryHandler(app, 1));
        server.addRoute("/video/thumbnail", new MediaLibraryHandler(app, 2));
        server.addRoute("/installedAppListV2", new AppListHandler(app));
        server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpURLConnection get(String path) throws Exception {
        return (HttpURLConnection) new URL("http://127.0.0.1:" + server.getListeningPort() + path).openConnection();
    }

    private JsonObject json(String path) throws Exception {
        HttpURLConnection c = get(path);
        assertEquals(200, c.getResponseCode());
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private long addVideo(String folder, String name, int size, long seconds) throws Exception {
        return FakeMediaStore.add(app.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new File(new File(movies, folder), name), size, seconds, 5000L);
    }

    @Test
    public void listsVideosWithTheirFileFields() throws Exception {
        addVideo("Trips", "sea.mp4", 1200, 1700000000L);
        addVideo("Trips", "hill.mp4", 300, 1700000100L);

        JsonObject root = json("/videos");
        JsonArray children = root.getAsJsonArray("children");
        assertEquals(2, root.get("fileCount").getAsInt());
        assertTrue(root.get("isFolder").getAsBoolean());
        JsonObject sea = null;
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).getAsJsonObject().get("name").getAsString().equals("sea.mp4")) {
                sea = children.get(i).getAsJsonObject();
            }
        }
        assertEquals(new File(new File(movies, "Trips"), "sea.mp4").getAbsolutePath(), sea.get("absoultePath").getAsString());
        assertEquals(1200, sea.get("size").getAsLong());
        // date_modified seconds come out as milliseconds
        assertEquals(1700000000000L, sea.get("updateTimestamp").getAsLong());
        assertFalse(sea.get("isFolder").getAsBoolean());
    }

    @Test
    public void groupsVideosByFolderSortedByName() throws Exception {
        addVideo("Zoo", "a.mp4", 10, 1700000000L);
        addVideo("Beach", "b.mp4", 10, 1700000500L);
        addVideo("Beach", "c.mp4", 10, 1700000900L);

        JsonArray folders = json("/video/folders").getAsJsonArray("children");
        assertEquals(2, folders.size());
        JsonObject beach = folders.get(0).getAsJsonObject();
        assertEquals("Beach", beach.get("name").getAsString());
        assertTrue(beach.get("isFolder").getAsBoolean());
        assertEquals(2, beach.getAsJsonArray("children").size());
        assertEquals("Zoo", folders.get(1).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void thumbnailIsAJpegCroppedToASquareUnlessAskedNot() throws Exception {
        long id = addVideo("Trips", "sea.mp4", 10, 1700000000L);
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888));
        try {
            HttpURLConnection c = get("/video/thumbnail?id=" + id);
            assertEquals(200, c.getResponseCode());
            assertEquals("image/jpeg", c.getContentType());
            Bitmap square = BitmapFactory.decodeStream(c.getInputStream());
            assertEquals(480, square.getWidth());
            assertEquals(480, square.getHeight());

            InputStream in = get("/video/thumbnail?id=" + id + "&cropCenter=false").getInputStream();
            Bitmap whole = BitmapFactory.decodeStream(in);
            assertEquals(640, whole.getWidth());
            assertEquals(480, whole.getHeight());
        } finally {
            ShadowMediaStore.reset();
        }
    }

    @Test
    public void listsInstalledAppsByFilter() throws Exception {
        PackageInfo user = new PackageInfo();
        user.packageName = "com.example.notes";
        user.versionName = "2.1";
        user.applicationInfo = new ApplicationInfo();
        user.applicationInfo.packageName = user.packageName;
        user.applicationInfo.name = "Notes";
        PackageInfo system = new PackageInfo();
        system.packageName = "com.example.dialer";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = system.packageName;
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(user);
        shadowOf(app.getPackageManager()).installPackage(system);

        JsonArray users = json("/installedAppListV2").getAsJsonArray("children");
        boolean notes = false;
        for (int i = 0; i < users.size(); i++) {
            JsonObject a = users.get(i).getAsJsonObject();
            assertFalse(a.get("packageName").getAsString().equals("com.example.dialer"));
            if (a.get("packageName").getAsString().equals("com.example.notes")) {
                notes = true;
                assertEquals("2.1", a.get("versionName").getAsString());
                assertFalse(a.get("isSystemApp").getAsBoolean());
            }
        }
        assertTrue(notes);

        JsonArray systems = json("/installedAppListV2?filter=system").getAsJsonArray("children");
        boolean dialer = false;
        for (int i = 0; i < systems.size(); i++) {
            JsonObject a = systems.get(i).getAsJsonObject();
            assertTrue(a.get("isSystemApp").getAsBoolean());
            dialer |= a.get("packageName").getAsString().equals("com.example.dialer");
        }
        assertTrue(dialer);
    }
}
