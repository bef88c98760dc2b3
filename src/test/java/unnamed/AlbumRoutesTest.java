package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;

import app.eleven.com.fastfiletransfer.preference.AccessOption;
import app.eleven.com.fastfiletransfer.preference.AccessSetting;
import app.eleven.com.fastfiletransfer.repo.UserRepo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The gallery and album routes of the app's route table, on a server listening on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumRoutesTest {
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private Context app;
    private LocalHttpServerManager manager;
    private File pictures;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        // As on a phone, the public folders are on the storage volume, which the media provider scans.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        for (int i = 0; i < 250 && AccessSettingManager.getCurrentAccessSettingFlow().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        manager = LocalHttpServerManager.getInstance();
        manager.context = app;
        try (ServerSocket free = new ServerSocket(0)) {
            manager.port = free.getLocalPort();
        }
        manager.startServer();
    }

    @After
    public void stop() {
        manager.stopServer();
    }

    private HttpURLConnection open(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + manager.port + path).openConnection();
        c.setRequestProperty("lang", "en");
        return c;
    }

    private static JsonObject json(HttpURLConnection c) throws Exception {
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonObject get(String path) throws Exception {
        return json(open(path));
    }

    private JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = open(path);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return json(c);
    }

    private static int code(JsonObject reply) {
        return reply.get("code").getAsInt();
    }

    private long photo(File folder, String name, String content) throws Exception {
        long id = FakeMediaStore.add(app.getContentResolver(), IMAGES, new File(folder, name), 1, 1700000000L, 0L);
        Files.write(new File(folder, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
        return id;
    }

    private static JsonObject album(JsonObject list, String name) {
        for (JsonElement child : list.getAsJsonArray("children")) {
            if (child.getAsJsonObject().get("displayName").getAsString().equals(name)) {
                return child.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void anAlbumIsCreatedFilledListedRenamedDownloadedMovedAndDeleted() throws Exception {
        File beach = new File(pictures, "Beach");
        long sea = photo(beach, "sea.jpg", "sea");
        photo(beach, "sand.jpg", "sand");

        JsonObject trip = post("/album/new", "{\"name\":\"Trip\"}");
        assertEquals(0, code(trip));
        String tripId = trip.get("albumId").getAsString();
        assertEquals(0, code(post("/album/addPhoto", "{\"albumId\":\"" + tripId + "\",\"photoIds\":[\"" + sea + "\"],\"isCopy\":true}")));
        assertTrue(new File(beach, "sea.jpg").isFile());
        assertEquals("sea", new String(Files.readAllBytes(new File(pictures, "Trip/sea.jpg").toPath()), StandardCharsets.UTF_8));

        JsonObject listed = album(get("/album/list"), "Trip");
        assertEquals(tripId, listed.get("albumId").getAsString());
        assertEquals(1, listed.get("count").getAsInt());
        assertEquals(2, album(get("/album/list"), "Beach").get("count").getAsInt());
        JsonObject gallery = get("/gallery?albumId=" + tripId);
        assertEquals("Trip", gallery.get("name").getAsString());
        assertEquals(1, gallery.get("photoCount").getAsInt());
        assertEquals(new File(pictures, "Trip/sea.jpg").getAbsolutePath(),
                gallery.getAsJsonArray("mediaList").get(0).getAsJsonObject().get("path").getAsString());
        assertEquals(3, get("/gallery").get("photoCount").getAsInt());

        JsonObject renamed = post("/album/rename", "{\"albumId\":\"" + tripId + "\",\"newName\":\"Holiday\"}");
        assertEquals(0, code(renamed));
        String holidayId = renamed.get("albumId").getAsString();
        assertFalse(new File(pictures, "Trip").exists());
        assertNull(album(get("/album/list"), "Trip"));
        assertEquals(holidayId, album(get("/album/list"), "Holiday").get("albumId").getAsString());

        // the copy moves on from Holiday to a second new album
        String copy = get("/gallery?albumId=" + holidayId).getAsJsonArray("mediaList").get(0).getAsJsonObject()
                .get("id").getAsString();
        String keepId = post("/album/new", "{\"name\":\"Keep\"}").get("albumId").getAsString();
        assertEquals(0, code(post("/album/addPhoto", "{\"albumId\":\"" + keepId + "\",\"photoIds\":[\"" + copy + "\"]}")));
        assertFalse(new File(pictures, "Holiday/sea.jpg").exists());
        assertEquals(1, album(get("/album/list"), "Keep").get("count").getAsInt());
        assertEquals(0, get("/gallery?albumId=" + holidayId).get("photoCount").getAsInt());

        // the album as a zip, one folder per album
        String download = post("/album/download", "{\"albumIds\":[\"" + keepId + "\"]}").get("id").getAsString();
        Map<String, String> entries = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(open("/album/download?id=" + download).getInputStream())) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                entries.put(e.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        assertEquals("sea", entries.get("Keep/sea.jpg"));
        assertEquals(2, entries.size());

        // a photo moved into its own album stays as it is; a copy there keeps its extension
        copy = get("/gallery?albumId=" + keepId).getAsJsonArray("mediaList").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(0, code(post("/album/addPhoto", "{\"albumId\":\"" + keepId + "\",\"photoIds\":[\"" + copy + "\"]}")));
        assertFalse(new File(pictures, "Keep/sea(1).jpg").exists());
        assertEquals(0, code(post("/album/addPhoto", "{\"albumId\":\"" + keepId + "\",\"photoIds\":[\"" + copy + "\"],\"isCopy\":true}")));
        assertTrue(new File(pictures, "Keep/sea(1).jpg").isFile());

        // the cover is the album's newest picture, read through the media provider
        Bitmap green = Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        File newest = new File(pictures, "Keep/hill.jpg");
        try (OutputStream out = new FileOutputStream(newest)) {
            green.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        newest.setLastModified(System.currentTimeMillis() + 60_000);
        HttpURLConnection cover = open("/album/cover?albumId=" + keepId);
        assertEquals("image/jpeg", cover.getContentType());
        Bitmap image = BitmapFactory.decodeStream(cover.getInputStream());
        assertEquals(96, image.getWidth());
        assertTrue(Color.green(image.getPixel(48, 32)) > 200 && Color.red(image.getPixel(48, 32)) < 60);

        // the album moves into a folder, keeping its name, then is deleted
        File archive = new File(pictures, "Archive");
        assertEquals(0, code(post("/album/moveAlbum", "{\"albumIds\":[\"" + keepId + "\"],\"targetPath\":\""
                + archive.getAbsolutePath() + "\"}")));
        assertEquals("sea", new String(Files.readAllBytes(new File(archive, "Keep/sea.jpg").toPath()), StandardCharsets.UTF_8));
        String movedId = album(get("/album/list"), "Keep").get("albumId").getAsString();
        assertEquals(FakeMediaStore.bucketId(new File(archive, "Keep")), movedId);
        assertEquals(0, code(post("/album/delete", "{\"albumIds\":[\"" + movedId + "\"]}")));
        assertFalse(new File(archive, "Keep").exists());
        assertNull(album(get("/album/list"), "Keep"));
        assertArrayEquals(new byte[] {'s', 'a', 'n', 'd'}, Files.readAllBytes(new File(beach, "sand.jpg").toPath()));
    }

    @Test
    public void badNamesUnknownAlbumsAndSystemAlbumsGetTheCodesErrors() throws Exception {
        String tripId = post("/album/new", "{\"name\":\"Trip\"}").get("albumId").getAsString();
        JsonObject empty = post("/album/rename", "{\"albumId\":\"" + tripId + "\",\"newName\":\"\"}");
        assertEquals(-15, code(empty));
        assertEquals(ErrorCode.INVALID_PARAM.getLocalizedMessage("en"), empty.get("message").getAsString());
        assertEquals(-15, code(post("/album/rename", "{\"albumId\":\"" + tripId + "\",\"newName\":\"a/b\"}")));
        assertEquals(-15, code(post("/album/new", "{\"name\":\" \"}")));
        assertTrue(new File(pictures, "Trip").isDirectory());

        JsonObject unknown = post("/album/rename", "{\"albumId\":\"12345\",\"newName\":\"Holiday\"}");
        assertEquals(-13, code(unknown));
        assertEquals(ErrorCode.FILE_NOT_EXIST.getLocalizedMessage("en"), unknown.get("message").getAsString());
        assertEquals(-13, code(post("/album/addPhoto", "{\"albumId\":\"12345\",\"photoIds\":[\"1\"]}")));
        assertEquals(-13, code(post("/album/addPhoto", "{\"albumId\":\"" + tripId + "\",\"photoIds\":[\"999\"]}")));
        assertEquals(404, open("/album/cover?albumId=12345").getResponseCode());
        assertEquals(404, open("/album/download?id=nothing").getResponseCode());
    }

    @Test
    public void systemAlbumsStayAndTimelineGroupsNeedPro() throws Exception {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        photo(camera, "1.jpg", "one");
        String cameraId = FakeMediaStore.bucketId(camera);
        assertEquals(-10, code(post("/album/rename", "{\"albumId\":\"" + cameraId + "\",\"newName\":\"Mine\"}")));
        assertEquals(-10, code(post("/album/delete", "{\"albumIds\":[\"" + cameraId + "\"]}")));
        assertTrue(new File(camera, "1.jpg").isFile());
        assertTrue(album(get("/album/list"), "Camera").get("isSystemAlbum").getAsBoolean());

        JsonObject byYear = get("/gallery?groupBy=year");
        assertEquals(-7, code(byYear));
        assertEquals(1, get("/gallery").get("photoCount").getAsInt());
    }

    @Test
    public void hiddenFoldersAreNotDeleted() throws Exception {
        File hidden = new File(pictures, "Hidden");
        photo(hidden, "h.jpg", "h");
        // A pro user whose album rule lists no album, so that no album or folder is reachable.
        AccessSettingManager.saveAccessSetting(new Gson().fromJson(
                "{\"albumAccessSetting\":{\"accessOption\":\"PARTIAL_ACCESSIBLE\",\"albums\":[]}}", AccessSetting.class));
        for (int i = 0; i < 250 && AccessSettingManager.getCurrentAccessSettingFlow().getValue().getAlbumAccessSetting().getAccessOption() != AccessOption.PARTIAL_ACCESSIBLE; i++) {
            Thread.sleep(20);
        }
        app.getSharedPreferences("UserRepo", Context.MODE_PRIVATE).edit()
                .putString("current_user", "{\"id\":\"u1\",\"isVip\":true,\"vipType\":\"PERMANENT\"}").commit();
        try {
            assertEquals(-9, code(post("/album/delete", "{\"folderIds\":[\"" + FakeMediaStore.bucketId(hidden) + "\"]}")));
            assertTrue(new File(hidden, "h.jpg").isFile());
        } finally {
            // The user and the setting stay in memory for this class's other tests: both go back.
            ReflectionHelpers.setStaticField(UserRepo.class, "user", null);
            AccessSettingManager.saveAccessSetting(new AccessSetting());
            for (int i = 0; i < 250 && AccessSettingManager.getCurrentAccessSettingFlow().getValue().getAlbumAccessSetting().getAccessOption() != AccessOption.FULLY_ACCESSIBLE; i++) {
                Thread.sleep(20);
            }
        }
    }
}
