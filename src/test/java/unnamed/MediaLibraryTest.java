package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The media library (videos, images, music, documents, installed apps) through the server on 127.0.0.1. */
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
        // Queries through the content resolver on MediaStore's authority are answered by
        // FakeMediaStore from here on.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // Port 0 lets the system pick a free port; get() reads the real one back with
        // getListeningPort().
        server = new RouteServer("127.0.0.1", 0);
        // The route and filter tables are set here, before any addRoute call fills them.
        server.prefix = "";
        server.routes = new HashMap<>();
        server.filters = new ArrayList<>();
        server.paths = new ArrayList<>();
        server.entries = new ArrayList();
        // One handler class serves several routes; the int picks which answer it gives, so each
        // route must keep its own number.
        server.addRoute("/video/folders", new MediaLibraryHandler(app, 0));
        server.addRoute("/videos", new MediaLibraryHandler(app, 1));
        server.addRoute("/video/thumbnail", new MediaLibraryHandler(app, 2));
        server.addRoute("/installedAppListV2", new AppListHandler(app));
        server.addRoute("/getAppIcon", new FileApiHandler(app, 9));
        server.addRoute("/images/list", new FileApiHandler(app, 10));
        server.addRoute("/images/thumbnail", new FileApiHandler(app, 11));
        server.addRoute("/images/fullimage", new FileApiHandler(app, 16));
        // The download handler gets its extra map and context before it is registered and the
        // server starts.
        FileRequestHandler download = new FileRequestHandler(2);
        download.extra = new HashMap();
        download.context = app;
        server.addRoute("/images/download", download);
        server.addRoute("/musicsV2", new FileApiHandler(app, 13));
        server.addRoute("/documents", new ResourceHandler(app, 1));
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

    /**
     * The seconds go in as date_modified. The last argument is the duration in milliseconds, as
     * the music test reads it back.
     */
    private long addVideo(String folder, String name, int size, long seconds) throws Exception {
        return FakeMediaStore.add(app.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new File(new File(movies, folder), name), size, seconds, 5000L);
    }

    @Test
    public void listsVideosWithTheirFileFields() throws Exception {
        addVideo("Trips", "sea.mp4", 1200, 1700000000L);
        addVideo("Trips", "hill.mp4", 300, 1700000100L);

        // Without a folder, /videos answers one folder object that holds every video, and
        // fileCount counts them.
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
        // Zoo is added first, but Beach must come first: folders are ordered by name, not by
        // insertion order.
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
        // The media provider gives a video's frame at the thumbnail size asked (MINI_KIND, 512x384).
        HttpURLConnection c = get("/video/thumbnail?id=" + id);
        assertEquals(200, c.getResponseCode());
        assertEquals("image/jpeg", c.getContentType());
        Bitmap square = BitmapFactory.decodeStream(c.getInputStream());
        // Cropping to a square keeps the shorter side: 512x384 becomes 384x384.
        assertEquals(384, square.getWidth());
        assertEquals(384, square.getHeight());

        InputStream in = get("/video/thumbnail?id=" + id + "&cropCenter=false").getInputStream();
        Bitmap whole = BitmapFactory.decodeStream(in);
        // With cropCenter=false the frame keeps its full 512x384.
        assertEquals(512, whole.getWidth());
        assertEquals(384, whole.getHeight());
        // A video with no thumbnail (or an unknown id) gets the empty 404.
        assertEquals(404, get("/video/thumbnail?id=999").getResponseCode());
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
        // Only the flag makes this a system app. The default listing leaves it out, and
        // filter=system lists only apps with it.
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

    /** A real 64x48 red JPEG under Pictures/folder, with its MediaStore row. */
    private long addImage(String folder, String name, long seconds) throws Exception {
        File file = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder), name);
        // The row carries only the path, size 0 and date; the JPEG bytes are written to that path
        // afterwards.
        long id = FakeMediaStore.add(app.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file, 0, seconds, 0L);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // JPEG is lossy, so the pixel check further down tests colour ranges rather than exact
        // red.
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Files.write(file.toPath(), jpeg.toByteArray());
        return id;
    }

    private byte[] bytes(String path) throws Exception {
        HttpURLConnection c = get(path);
        assertEquals(200, c.getResponseCode());
        return c.getInputStream().readAllBytes();
    }

    private JsonObject postJson(String path, String json) throws Exception {
        HttpURLConnection c = get(path);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The status is not checked here; the reply body is parsed whatever the code.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void imagesListByFolderAndComeAsThumbnailFullImageAndDownload() throws Exception {
        long sea = addImage("Trips", "sea.jpg", 1700000000L);
        long hill = addImage("Trips", "hill.jpg", 1700000100L);
        File seaFile = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trips"), "sea.jpg");

        JsonObject trips = json("/images/list").getAsJsonArray("folders").get(0).getAsJsonObject();
        assertEquals("Trips", trips.get("folderName").getAsString());
        assertEquals(seaFile.getParent(), trips.get("absoultePath").getAsString());
        // Newest first.
        assertEquals(String.valueOf(hill), trips.getAsJsonArray("imageIds").get(0).getAsString());
        assertEquals(String.valueOf(sea), trips.getAsJsonArray("imageIds").get(1).getAsString());
        // sectionCount must match the length of the sections array.
        assertEquals(trips.getAsJsonArray("sections").size(), trips.get("sectionCount").getAsInt());
        assertEquals(2, trips.getAsJsonArray("imageIdsForSection").size());

        // The thumbnail is the picture itself, read through the media provider.
        HttpURLConnection thumb = get("/images/thumbnail?id=" + sea);
        assertEquals("image/jpeg", thumb.getContentType());
        Bitmap small = BitmapFactory.decodeStream(thumb.getInputStream());
        assertEquals(64, small.getWidth());
        // The centre pixel (32, 24) must still be clearly red after JPEG compression.
        assertTrue(Color.red(small.getPixel(32, 24)) > 200 && Color.green(small.getPixel(32, 24)) < 60);
        assertEquals(404, get("/images/thumbnail?id=999").getResponseCode());
        // An id that is not a number gets the same 404 as an unknown one.
        assertEquals(404, get("/images/thumbnail?id=x").getResponseCode());

        assertArrayEquals(Files.readAllBytes(seaFile.toPath()), bytes("/images/fullimage?id=" + sea));
        assertEquals(404, get("/images/fullimage?id=999").getResponseCode());

        // A download is announced by POST, then fetched by the id it returns: one image as itself,
        // several as a zip.
        String one = postJson("/images/download", "{\"imageIds\":[\"" + sea + "\"]}").get("id").getAsString();
        // A single image is sent as its own bytes, not inside a zip.
        assertArrayEquals(Files.readAllBytes(seaFile.toPath()), bytes("/images/download?id=" + one));
        String both = postJson("/images/download", "{\"imageIds\":[\"" + sea + "\",\"" + hill + "\"]}").get("id").getAsString();
        ZipInputStream zip = new ZipInputStream(get("/images/download?id=" + both).getInputStream());
        Set<String> names = new HashSet<>();
        // Only the entry names are compared, not the bytes in them.
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            names.add(entry.getName());
        }
        assertEquals(Set.of("sea.jpg", "hill.jpg"), names);
        assertEquals(404, get("/images/download?id=unknown").getResponseCode());
        // Announcing an id with no image still returns a download id; the failure shows only on
        // the GET.
        String gone = postJson("/images/download", "{\"imageIds\":[\"999\"]}").get("id").getAsString();
        assertEquals(404, get("/images/download?id=" + gone).getResponseCode());
    }

    @Test
    public void musicsListWithTheirFieldsInTheAskedOrder() throws Exception {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        long small = FakeMediaStore.add(app.getContentResolver(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new File(music, "b.mp3"), 100, 1700000000L, 61000L);
        long big = FakeMediaStore.add(app.getContentResolver(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new File(music, "a.mp3"), 900, 1700000100L, 62000L);
        ContentValues tags = new ContentValues();
        tags.put("artist", "Ann");
        tags.put("album", "Live");
        // Artist and album are set after the insert, through the same provider.
        app.getContentResolver().update(android.content.ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, big), tags, null, null);

        JsonArray byName = json("/musicsV2").getAsJsonArray("children");
        // The default order is by name, so a.mp3 comes first although it was added second. Its
        // name is answered without the extension.
        JsonObject a = byName.get(0).getAsJsonObject();
        assertEquals(big, a.get("id").getAsLong());
        assertEquals("a", a.get("name").getAsString());
        assertEquals("Ann", a.get("artist").getAsString());
        assertEquals("Live", a.get("album").getAsString());
        assertEquals(62000L, a.get("duration").getAsLong());
        assertEquals(900, a.get("size").getAsLong());
        assertEquals(new File(music, "a.mp3").getAbsolutePath(), a.get("absoultePath").getAsString());
        // 1700000100 s of date_modified come out as 1700000100000 ms.
        assertEquals(1700000100000L, a.get("updateTimestamp").getAsLong());

        // sortBy 2 is the size, sortOrder 0 ascending.
        JsonArray bySize = json("/musicsV2?sortBy=2&sortOrder=0").getAsJsonArray("children");
        // Ascending by size: 100 comes before 900.
        assertEquals(small, bySize.get(0).getAsJsonObject().get("id").getAsLong());
        assertEquals(big, bySize.get(1).getAsJsonObject().get("id").getAsLong());
    }

    @Test
    public void documentsListByTypeAndKeyword() throws Exception {
        File docs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        Uri files = MediaStore.Files.getContentUri("external");
        // The upper-case .PDF must still match the type pdf, and the keyword plan must match Plan.
        // Both matches ignore case.
        FakeMediaStore.add(app.getContentResolver(), files, new File(docs, "Plan.PDF"), 30, 1700000000L, 0L);
        FakeMediaStore.add(app.getContentResolver(), files, new File(docs, "notes.docx"), 20, 1700000000L, 0L);
        // song.txt is not of an asked type and must never be listed.
        FakeMediaStore.add(app.getContentResolver(), files, new File(docs, "song.txt"), 10, 1700000000L, 0L);

        JsonObject all = json("/documents?fileType=pdf,docx");
        Set<String> names = new HashSet<>();
        for (int i = 0; i < all.getAsJsonArray("children").size(); i++) {
            JsonObject doc = all.getAsJsonArray("children").get(i).getAsJsonObject();
            names.add(doc.get("name").getAsString());
            assertEquals(new File(docs, doc.get("name").getAsString()).getAbsolutePath(), doc.get("absoultePath").getAsString());
        }
        assertEquals(Set.of("Plan.PDF", "notes.docx"), names);
        JsonArray plan = json("/documents?fileType=pdf,docx&keyword=plan").getAsJsonArray("children");
        assertEquals(1, plan.size());
        assertEquals(30, plan.get(0).getAsJsonObject().get("size").getAsLong());

        // No type asked, or nothing found: the code's "no documents" reply.
        assertEquals(-1, json("/documents").get("code").getAsInt());
        assertEquals(-1, json("/documents?fileType=xls").get("code").getAsInt());
    }

    @Test
    public void appIconComesAsPng() throws Exception {
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        shadowOf(app.getPackageManager()).installPackage(notes);
        shadowOf(app.getPackageManager()).setApplicationIcon(notes.packageName,
                new BitmapDrawable(app.getResources(), Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));

        HttpURLConnection icon = get("/getAppIcon?packageName=com.example.notes");
        assertEquals(200, icon.getResponseCode());
        assertEquals("image/png", icon.getContentType());
        assertEquals(48, BitmapFactory.decodeStream(icon.getInputStream()).getWidth());
        // An unknown package answers 404 instead of an image.
        assertEquals(404, get("/getAppIcon?packageName=com.example.none").getResponseCode());
    }
}
