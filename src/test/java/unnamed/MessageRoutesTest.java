package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import androidx.core.content.FileProvider;

import app.eleven.com.fastfiletransfer.FFTApplication;
import app.eleven.com.fastfiletransfer.ui.ComposeActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The message routes through the real route table of LocalHttpServerManager, on 127.0.0.1: the
 * browser announces a file (/addFileMessage), uploads it (/upload into the folder it was given),
 * lists, downloads and deletes messages; the list is loaded back by a fresh FFTApplication start.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRoutesTest {
    private FFTApplication app;
    private LocalHttpServerManager manager;

    @Before
    public void start() throws Exception {
        app = (FFTApplication) RuntimeEnvironment.getApplication();
        // The device: an external storage volume and the all-files access a user grants the app.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Both the stored table and the in-memory list are emptied, because the tests assert exact
        // message counts.
        DatabaseHelper.getInstance().getWritableDatabase().delete("message", null, null);
        Analytics.messages.clear();
        manager = LocalHttpServerManager.getInstance();
        // The manager is shared; its context and a free port are set before every start.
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

    private String url(String path) {
        return "http://127.0.0.1:" + manager.port + path;
    }

    private static byte[] body(HttpURLConnection connection) throws Exception {
        // HttpURLConnection throws from getInputStream for a status of 400 or more, so error
        // bodies are read through getErrorStream.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return in.readAllBytes();
    }

    private static JsonObject json(HttpURLConnection connection) throws Exception {
        return JsonParser.parseString(new String(body(connection), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private HttpURLConnection open(String path) throws Exception {
        return (HttpURLConnection) new URL(url(path)).openConnection();
    }

    private JsonObject post(String path, String contentType, byte[] data) throws Exception {
        HttpURLConnection connection = open(path);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(data);
        }
        return json(connection);
    }

    private JsonObject postJson(String path, String text) throws Exception {
        return post(path, "application/json", text.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject upload(String folder, String name, byte[] data) throws Exception {
        String boundary = "----m3ssage";
        ByteArrayOutputStream form = new ByteArrayOutputStream();
        // The form carries the target folder as the field "path" and the data as the part "file";
        // the boundary must not occur inside the data.
        form.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"path\"\r\n\r\n" + folder + "\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        form.write(data);
        form.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        JsonObject saved = post("/upload", "multipart/form-data; boundary=" + boundary, form.toByteArray());
        // The upload's completion reaches the message through the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return saved;
    }

    private JsonArray messageList() throws Exception {
        JsonObject list = json(open("/messageList"));
        assertEquals(0, list.get("code").getAsInt());
        return list.getAsJsonArray("messageList");
    }

    /** Announces and uploads a file message; answers the reply of /addFileMessage. */
    private JsonObject sendFile(String name, byte[] data) throws Exception {
        JsonObject added = postJson("/addFileMessage", "{\"fileName\":\"" + name + "\",\"fileSize\":" + data.length + "}");
        assertEquals(0, added.get("code").getAsInt());
        // Announced but not received yet.
        JsonArray list = messageList();
        // A newly announced message is the last one in the list.
        JsonObject message = list.get(list.size() - 1).getAsJsonObject();
        assertEquals(added.get("msgId").getAsLong(), message.get("id").getAsLong());
        assertEquals(ReceiveState.READY_TO_RECEIVE.code, message.get("receiveState").getAsInt());
        // The upload uses the folder and file name from the reply, not the name asked for, because
        // a taken name is replaced by a free one.
        JsonObject saved = upload(added.get("uploadFolder").getAsString(), added.get("fileName").getAsString(), data);
        assertEquals(0, saved.get("code").getAsInt());
        return added;
    }

    @Test
    public void fileMessageIsListedDownloadedKeptOverARestartAndDeleted() throws Exception {
        byte[] data = new byte[70000];
        // A fixed seed gives the same 70000 bytes on every run.
        new Random(7).nextBytes(data);
        JsonObject added = sendFile("notes.bin", data);
        long id = added.get("msgId").getAsLong();
        File folder = new File(CoroutineUtils.getAppFolder(), "MessageReceivedFiles");
        assertEquals(folder.getAbsolutePath(), added.get("uploadFolder").getAsString());
        File file = new File(folder, "notes.bin");
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));

        JsonArray list = messageList();
        assertEquals(1, list.size());
        JsonObject message = list.get(0).getAsJsonObject();
        assertEquals(id, message.get("id").getAsLong());
        // A file from the browser is sender 1, type 1. A text shared on the phone is sender 0,
        // type 0.
        assertEquals(1, message.get("sender").getAsInt());
        assertEquals(1, message.get("type").getAsInt());
        assertEquals("notes.bin", message.get("fileName").getAsString());
        assertEquals(file.getAbsolutePath(), message.get("filePath").getAsString());
        assertEquals(ReceiveState.RECEIVE_FINISH.code, message.get("receiveState").getAsInt());
        assertTrue(message.get("timestamp").getAsLong() > 0);

        HttpURLConnection download = open("/downloadMessageFile?id=" + id);
        assertEquals(200, download.getResponseCode());
        assertTrue(download.getHeaderField("Content-Disposition").contains("notes.bin"));
        assertArrayEquals(data, body(download));

        // A fresh start loads the saved list back.
        Analytics.messages.clear();
        Analytics.initialized = false;
        app.onCreate();
        list = messageList();
        assertEquals(1, list.size());
        assertEquals(id, list.get(0).getAsJsonObject().get("id").getAsLong());
        assertEquals("notes.bin", list.get(0).getAsJsonObject().get("fileName").getAsString());
        assertArrayEquals(data, body(open("/downloadMessageFile?id=" + id)));

        JsonObject deleted = post("/deleteMessage", "application/x-www-form-urlencoded",
                ("id=" + id).getBytes(StandardCharsets.UTF_8));
        assertEquals(0, deleted.get("code").getAsInt());
        assertEquals(0, messageList().size());
        // Deleting a file message also removes its received file.
        assertFalse(file.exists());
    }

    @Test
    public void allMessagesAreDeletedTogether() throws Exception {
        long first = sendFile("a.txt", "first".getBytes(StandardCharsets.UTF_8)).get("msgId").getAsLong();
        JsonObject second = sendFile("a.txt", "second".getBytes(StandardCharsets.UTF_8));
        // The second file of one name gets a free name.
        assertEquals("a (1).txt", second.get("fileName").getAsString());
        assertEquals(2, messageList().size());

        JsonObject deleted = postJson("/deleteMessages",
                "{\"messageIds\":[" + first + "," + second.get("msgId").getAsLong() + "]}");
        assertEquals(0, deleted.get("code").getAsInt());
        assertEquals(0, messageList().size());
        Analytics.initialized = false;
        app.onCreate();
        assertEquals(0, messageList().size());
    }

    @Test
    public void unknownIdsAndBadRequestsAreRefused() throws Exception {
        HttpURLConnection unknown = open("/downloadMessageFile?id=424242");
        assertEquals(404, unknown.getResponseCode());
        // A missing id gets the same 404 as an unknown one.
        assertEquals(404, open("/downloadMessageFile").getResponseCode());

        JsonObject deleteUnknown = post("/deleteMessage", "application/x-www-form-urlencoded",
                "id=424242".getBytes(StandardCharsets.UTF_8));
        // An unknown id gets -1. Each malformed request below gets -15: no messageIds, a name
        // containing a slash, or a form body where JSON is expected.
        assertEquals(-1, deleteUnknown.get("code").getAsInt());
        assertEquals(-15, postJson("/deleteMessages", "{}").get("code").getAsInt());
        assertEquals(-15, postJson("/addFileMessage", "{\"fileName\":\"a/b\",\"fileSize\":1}").get("code").getAsInt());
        assertEquals(-15, post("/addFileMessage", "application/x-www-form-urlencoded",
                "fileName=x".getBytes(StandardCharsets.UTF_8)).get("code").getAsInt());
    }

    @Test
    public void aMessageWhoseFileIsGoneCannotBeDownloaded() throws Exception {
        long id = sendFile("gone.txt", "bytes".getBytes(StandardCharsets.UTF_8)).get("msgId").getAsLong();
        assertTrue(new File(new File(CoroutineUtils.getAppFolder(), "MessageReceivedFiles"), "gone.txt").delete());

        // When the file is gone the reply is a JSON code of -1, not the 404 given for an unknown
        // id.
        JsonObject reply = json(open("/downloadMessageFile?id=" + id));
        assertEquals(-1, reply.get("code").getAsInt());
    }

    /**
     * Another app shares into File Transfer: Android routes the intent by the manifest and starts
     * the activity that takes it (ComposeActivity), whose handler takes the content in.
     */
    private ActivityController<ComposeActivity> share(Intent intent) {
        // This goes through the manifest's intent filters; the assertion fails if the share is
        // routed to another activity.
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(ComposeActivity.class.getName(), target.activityInfo.name);
        FFTApplication.isFirstLaunch = false;
        return Robolectric.buildActivity(ComposeActivity.class, new Intent(intent).setClassName(app, target.activityInfo.name)).setup();
    }

    /** Runs the main looper until the files are there (the screen copies them off the main thread). */
    private static void awaitFiles(File... files) throws Exception {
        // Waits up to 200 × 50 ms = 10 s for the background copy to finish.
        for (int i = 0; i < 200 && !Arrays.stream(files).allMatch(File::isFile); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        for (File file : files) {
            assertTrue(file + " received", file.isFile());
        }
    }

    @Test
    public void filesSharedIntoTheAppAreReceivedWhereTheBrowserListsThem() throws Exception {
        File outside = Files.createTempDirectory("other-app").toFile();
        File photo = new File(outside, "photo.jpg");
        File report = new File(outside, "report.pdf");
        File notes = new File(outside, "notes.txt");
        Files.write(photo.toPath(), "photo".getBytes(StandardCharsets.UTF_8));
        Files.write(report.toPath(), "report".getBytes(StandardCharsets.UTF_8));
        Files.write(notes.toPath(), "notes".getBytes(StandardCharsets.UTF_8));
        File folder = new File(CoroutineUtils.getAppFolder(), "MessageReceivedFiles");

        // The first share uses a content URI through the FileProvider, and the later ones use file
        // URIs, so both kinds are taken in.
        Uri content = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", photo);
        ActivityController<ComposeActivity> screen = share(new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, content));
        awaitFiles(new File(folder, "photo.jpg"));
        // The screen is single-task: later shares reach it as new intents.
        screen.newIntent(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(
                Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(Uri.fromFile(report), Uri.fromFile(notes)))));
        awaitFiles(new File(folder, "report.pdf"), new File(folder, "notes.txt"));
        assertEquals("report", new String(Files.readAllBytes(new File(folder, "report.pdf").toPath()), StandardCharsets.UTF_8));

        JsonArray listed = json(open("/path?path=" + URLEncoder.encode(folder.getAbsolutePath(), "UTF-8"))).getAsJsonArray("children");
        // All three shared files must show up in the browser's folder listing.
        assertEquals(3, listed.size());
    }

    /**
     * The browser has no route for text (the first commit's route table has none); a text comes
     * from the phone, shared into the app; a blank one adds nothing.
     */
    @Test
    public void aTextSharedIntoTheAppIsListedKeptOverARestartAndDeleted() throws Exception {
        // The blank text must add no message. The second text is stored trimmed, as "hello
        // browser".
        ActivityController<ComposeActivity> screen = share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "  "));
        screen.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, " hello browser "));
        // Polls until the text arrives, for at most 200 × 50 ms = 10 s.
        for (int i = 0; i < 200 && messageList().size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        JsonArray list = messageList();
        assertEquals(1, list.size());
        JsonObject message = list.get(0).getAsJsonObject();
        assertEquals("hello browser", message.get("text").getAsString());
        assertEquals(0, message.get("sender").getAsInt());
        assertEquals(0, message.get("type").getAsInt());
        long id = message.get("id").getAsLong();
        // A text message has no file, so downloading it answers 404.
        assertEquals(404, open("/downloadMessageFile?id=" + id).getResponseCode());

        Analytics.messages.clear();
        Analytics.initialized = false;
        app.onCreate();
        list = messageList();
        assertEquals(1, list.size());
        assertEquals("hello browser", list.get(0).getAsJsonObject().get("text").getAsString());

        JsonObject deleted = post("/deleteMessage", "application/x-www-form-urlencoded",
                ("id=" + id).getBytes(StandardCharsets.UTF_8));
        assertEquals(0, deleted.get("code").getAsInt());
        assertEquals(0, messageList().size());
    }
}
