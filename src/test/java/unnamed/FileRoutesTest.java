package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.MediaStore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

/** The file routes through their real handlers on a server listening on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileRoutesTest {
    private RouteServer server;
    private File root;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        root = Files.createTempDirectory("files").toFile();
        // ShadowStatFs reports 1000 blocks total, free and available for this path, so handlers
        // that check space find room.
        ShadowStatFs.registerStats(root, 1000, 1000, 1000);
        // Port 0 lets the system pick a free port; url() reads the one chosen.
        server = new RouteServer("127.0.0.1", 0);
        // The server's fields are set by hand before start; an empty prefix means routes match the
        // paths as written.
        server.prefix = "";
        server.routes = new HashMap<>();
        server.filters = new ArrayList<>();
        server.paths = new ArrayList<>();
        server.entries = new ArrayList();
        server.context = app;
        server.start();
        // Routes are added after start.
        server.addRoute("/path", new FileApiHandler(app, 8));
        FileApiHandler newFolder = new FileApiHandler(0);
        // This handler takes its context through the field, not the constructor.
        newFolder.context = app;
        server.addRoute("/newFolder", newFolder);
        server.addRoute("/rename", new FileApiHandler(app, 19));
        server.addRoute("/copyFile", new FileRouteHandler(app, 1));
        server.addRoute("/moveFile", new ResourceHandler(app, 2));
        // Also given its context through the field.
        FileRequestHandler delete = new FileRequestHandler(1);
        delete.context = app;
        server.addRoute("/deleteFile", delete);
        server.addRoute("/upload", new UploadHandler(app, root.getAbsolutePath(), null));
        server.addRoute("/file", new FileHttpHandler(app, 1));
        server.addRoute("/search", new FileSearchHandler(app));
        server.addRoute("/searchList", new FileDownloadHandler(app, 2));
        // Registered under the MediaStore authority so the search handler's queries reach
        // FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @After
    public void stop() {
        server.stop();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getListeningPort() + path;
    }

    private static String enc(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static byte[] body(HttpURLConnection connection) throws Exception {
        // For status 400 and up HttpURLConnection puts the body on the error stream;
        // getInputStream would throw instead.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return in.readAllBytes();
    }

    private JsonObject get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
        return JsonParser.parseString(new String(body(connection), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonObject post(String path, String contentType, byte[] data) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        // Every post asks for English through the "lang" header.
        connection.setRequestProperty("lang", "en");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(data);
        }
        return JsonParser.parseString(new String(body(connection), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonObject postJson(String path, String json) throws Exception {
        return post(path, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static Set<String> childNames(JsonObject folder) {
        Set<String> names = new HashSet<>();
        for (JsonElement child : folder.getAsJsonArray("children")) {
            names.add(child.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    @Test
    public void listsAFolderAndMakesANewOne() throws Exception {
        Files.write(new File(root, "a.txt").toPath(), new byte[] {1, 2, 3});
        Files.write(new File(root, ".hidden").toPath(), new byte[] {1});
        new File(root, "sub").mkdir();

        JsonObject listing = get("/path?path=" + enc(root.getAbsolutePath()));
        assertEquals(0, listing.get("code").getAsInt());
        // Hidden files are left out by default.
        assertEquals(Set.of("a.txt", "sub"), childNames(listing));
        // Folders come first.
        assertEquals("sub", listing.getAsJsonArray("children").get(0).getAsJsonObject().get("name").getAsString());
        // showHiddenFiles=true adds them.
        assertTrue(childNames(get("/path?path=" + enc(root.getAbsolutePath()) + "&showHiddenFiles=true")).contains(".hidden"));

        String form = "path=" + enc(root.getAbsolutePath()) + "&name=" + enc("new folder");
        JsonObject made = post("/newFolder", "application/x-www-form-urlencoded", form.getBytes(StandardCharsets.UTF_8));
        assertEquals(0, made.get("code").getAsInt());
        assertTrue(new File(root, "new folder").isDirectory());
        JsonObject again = post("/newFolder", "application/x-www-form-urlencoded", form.getBytes(StandardCharsets.UTF_8));
        // Making a folder that already exists gives -16.
        assertEquals(-16, again.get("code").getAsInt());
    }

    @Test
    public void renamesCopiesMovesAndDeletes() throws Exception {
        File source = new File(root, "report.txt");
        Files.write(source.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        File target = new File(root, "target");
        target.mkdir();
        // Each destination folder gets its own space registration.
        ShadowStatFs.registerStats(target, 1000, 1000, 1000);

        JsonObject renamed = postJson("/rename", "{\"filePath\":\"" + source.getAbsolutePath() + "\",\"newName\":\"notes.txt\"}");
        assertEquals(0, renamed.get("code").getAsInt());
        File notes = new File(root, "notes.txt");
        assertTrue(notes.isFile());
        assertFalse(source.exists());

        JsonObject copied = postJson("/copyFile", "{\"srcFilePath\":\"" + notes.getAbsolutePath() + "\",\"destFolderPath\":\"" + target.getAbsolutePath() + "\",\"existsAction\":0}");
        assertEquals(0, copied.get("code").getAsInt());
        assertArrayEquals(Files.readAllBytes(notes.toPath()), Files.readAllBytes(new File(target, "notes.txt").toPath()));
        // Pasting again asks what to do with the name that is now taken.
        JsonObject clash = postJson("/copyFile", "{\"srcFilePath\":\"" + notes.getAbsolutePath() + "\",\"destFolderPath\":\"" + target.getAbsolutePath() + "\",\"existsAction\":0}");
        // With existsAction 0, a taken name gives -18 and writes nothing.
        assertEquals(-18, clash.get("code").getAsInt());

        File sub = new File(root, "sub");
        sub.mkdir();
        ShadowStatFs.registerStats(sub, 1000, 1000, 1000);
        JsonObject moved = postJson("/moveFile", "{\"srcFilePath\":\"" + notes.getAbsolutePath() + "\",\"destFolderPath\":\"" + sub.getAbsolutePath() + "\",\"existsAction\":0}");
        assertEquals(0, moved.get("code").getAsInt());
        assertFalse(notes.exists());
        assertTrue(new File(sub, "notes.txt").isFile());

        // A non-empty folder is removed with its contents.
        JsonObject deleted = postJson("/deleteFile", "{\"type\":\"files\",\"paths\":[\"" + sub.getAbsolutePath() + "\"]}");
        assertEquals(0, deleted.get("code").getAsInt());
        assertFalse(sub.exists());
    }

    @Test
    public void uploadThenDownloadGivesTheSameBytesAndAFolderComesAsZip() throws Exception {
        byte[] data = new byte[200_000];
        // A fixed seed makes the 200,000 bytes the same on every run.
        new Random(7).nextBytes(data);
        String boundary = "----b0undary";
        ByteArrayOutputStream form = new ByteArrayOutputStream();
        // The path field names root/in, a folder that doesn't exist yet; the upload creates it.
        form.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"path\"\r\n\r\n" + root.getAbsolutePath() + "/in\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"photo.bin\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        form.write(data);
        // The CRLF before the closing boundary belongs to the delimiter, not to the file data.
        form.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        JsonObject uploaded = post("/upload", "multipart/form-data; boundary=" + boundary, form.toByteArray());
        assertEquals(0, uploaded.get("code").getAsInt());
        File saved = new File(root, "in/photo.bin");
        assertArrayEquals(data, Files.readAllBytes(saved.toPath()));

        HttpURLConnection download = (HttpURLConnection) new URL(url("/file?download=true&path=" + enc(saved.getAbsolutePath()))).openConnection();
        assertEquals(200, download.getResponseCode());
        assertArrayEquals(data, body(download));

        // Without download=true a folder path streams as a zip whose entries start with the
        // folder's own name, here "in/photo.bin".
        HttpURLConnection zip = (HttpURLConnection) new URL(url("/file?path=" + enc(new File(root, "in").getAbsolutePath()))).openConnection();
        ZipInputStream entries = new ZipInputStream(zip.getInputStream());
        HashMap<String, byte[]> found = new HashMap<>();
        ZipEntry entry;
        while ((entry = entries.getNextEntry()) != null) {
            found.put(entry.getName(), entries.readAllBytes());
        }
        assertArrayEquals(data, found.get("in/photo.bin"));
    }

    @Test
    public void searchFindsAFileByNameAndKeepsTheSearchList() throws Exception {
        File other = Files.createTempDirectory("elsewhere").toFile();
        FakeMediaStore.add(RuntimeEnvironment.getApplication().getContentResolver(), MediaStore.Files.getContentUri("external"),
                new File(root, "Report 2024.txt"), 12, 1700000000L, 0L);
        FakeMediaStore.add(RuntimeEnvironment.getApplication().getContentResolver(), MediaStore.Files.getContentUri("external"),
                new File(other, "old report.txt"), 5, 1700000000L, 0L);
        FakeMediaStore.add(RuntimeEnvironment.getApplication().getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new File(root, "report.jpg"), 7, 1700000000L, 0L);

        JsonObject found = get("/search?keyword=report&directoryPath=" + enc(root.getAbsolutePath()));
        assertEquals("Search:report", found.get("name").getAsString());
        // Matching ignores case ("Report 2024.txt"); directoryPath drops the file in the other
        // folder.
        assertEquals(Set.of("Report 2024.txt", "report.jpg"), childNames(found));
        assertEquals(2, found.get("fileCount").getAsInt());
        JsonObject txt = found.getAsJsonArray("children").get(0).getAsJsonObject();
        // The reply spells the key "absoultePath".
        assertEquals(new File(root, txt.get("name").getAsString()).getAbsolutePath(), txt.get("absoultePath").getAsString());
        assertEquals(1700000000000L, txt.get("updateTimestamp").getAsLong());
        // Without a folder the whole library is searched; a type narrows it; "|" is OR.
        assertEquals(Set.of("Report 2024.txt", "report.jpg", "old report.txt"), childNames(get("/search?keyword=report")));
        assertEquals(Set.of("report.jpg"), childNames(get("/search?keyword=report&fileType=image")));
        // "jpg|old" matches report.jpg and old report.txt but not Report 2024.txt.
        assertEquals(Set.of("report.jpg", "old report.txt"), childNames(get("/search?keyword=" + enc("jpg|old"))));

        // The browser keeps its saved searches under a key.
        JsonObject saved = postJson("/searchList", "{\"key\":\"recent\",\"value\":\"[\\\"report\\\"]\"}");
        assertEquals(0, saved.get("code").getAsInt());
        assertEquals("[\"report\"]", get("/searchList?key=recent").get("value").getAsString());
        // An unknown key gives -2.
        assertEquals(-2, get("/searchList?key=none").get("code").getAsInt());
    }

    @Test
    public void badRequestsGetTheCodesErrors() throws Exception {
        // A search with no filter at all is refused.
        JsonObject search = get("/search?directoryPath=" + enc(root.getAbsolutePath()));
        // A search without keyword or type gives -1.
        assertEquals(-1, search.get("code").getAsInt());
        // A rename without a body, a listing without a path, a file that isn't there.
        assertEquals(-15, postJson("/rename", "").get("code").getAsInt());
        assertEquals(-15, get("/path").get("code").getAsInt());
        // A path that doesn't exist gives -13.
        assertEquals(-13, get("/path?path=" + enc(new File(root, "missing").getAbsolutePath())).get("code").getAsInt());
        JsonObject copy = postJson("/copyFile", "{\"srcFilePath\":\"" + root.getAbsolutePath() + "\",\"destFolderPath\":\"" + root.getAbsolutePath() + "\"}");
        // Pasting a folder into itself gives -19.
        assertEquals(-19, copy.get("code").getAsInt());
        // Nor into a folder inside it: the folder stays where it is.
        File inner = new File(root, "outer/inner");
        inner.mkdirs();
        for (String paste : new String[] {"/copyFile", "/moveFile"}) {
            // Copy and move both refuse with -19 and leave the folder in place.
            assertEquals(-19, postJson(paste, "{\"srcFilePath\":\"" + inner.getParent() + "\",\"destFolderPath\":\"" + inner.getAbsolutePath() + "\"}").get("code").getAsInt());
        }
        assertTrue(inner.isDirectory());
    }
}
