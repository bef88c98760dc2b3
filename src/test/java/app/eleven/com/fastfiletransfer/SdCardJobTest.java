package app.eleven.com.fastfiletransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import app.eleven.com.fastfiletransfer.ui.SdCardPermissionGrantActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.LocalHttpServerManager;

/**
 * Deleting on the SD card from the browser, on the device as the start sets it up: the phone asks
 * for the card's tree, the user grants it in the system picker, and the delete goes through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartApp.DocumentsQuery.class)
public class SdCardJobTest {
    /**
     * LocalHttpServerManager is a single shared instance; this test sets its context and port
     * before starting it.
     */
    private LocalHttpServerManager manager;

    private JsonObject call(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + manager.port + path).openConnection();
        // With no body the request stays a GET; with one it is sent as a JSON POST.
        if (json != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Every endpoint is read as a JSON object; getInputStream throws on an HTTP error status,
        // which ends the test there.
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private int delete(File file) throws Exception {
        // The path goes into the JSON unescaped, so it must hold no quote or backslash.
        return call("/deleteFile", "{\"type\":\"files\",\"paths\":[\"" + file.getAbsolutePath() + "\"]}").get("code").getAsInt();
    }

    private JsonObject card() throws Exception {
        // Only the first card in the list is read; grantStorage registers one.
        return call("/checkExtSdcard", null).getAsJsonArray("sdcardDTOList").get(0).getAsJsonObject();
    }

    @Test
    public void deletesOnTheCardOnceTheUserGrantsItsTree() throws Exception {
        FFTApplication app = (FFTApplication) RuntimeEnvironment.getApplication();
        // grantStorage makes the card folder under the storage folder and registers it as a
        // removable volume, so files made below are on the card.
        StartApp.grantStorage(app);
        File card = new File(Environment.getStorageDirectory(), StartApp.SD_CARD_ID);
        File file = new File(card, "a.txt");
        File folder = new File(card, "Trip");
        folder.mkdir();
        Files.write(file.toPath(), new byte[] {1});
        Files.write(new File(folder, "b.txt").toPath(), new byte[] {2});
        manager = LocalHttpServerManager.getInstance();
        manager.context = app;
        // Port 0 picks a free port; the socket is closed again so the server can bind it.
        try (ServerSocket free = new ServerSocket(0)) {
            manager.port = free.getLocalPort();
        }
        manager.startServer();
        try {
            assertEquals(card.getAbsolutePath(), card().get("path").getAsString());
            // The card is not writable yet even though the storage permissions are granted; only
            // its tree grant makes it so.
            assertFalse(card().get("writable").getAsBoolean());

            // Without a grant the phone shows the grant screen.
            assertEquals(-6, delete(file));
            assertTrue(file.exists());
            List<Activity> shown = new ArrayList<>();
            StartApp.showActivities(app, shown);
            assertEquals(SdCardPermissionGrantActivity.class, shown.get(0).getClass());

            // The button asks the system for the card's tree; answerTreePicker answers as the user
            // picking it.
            StartApp.find(shown.get(0).getWindow().getDecorView(), app.getString(R.string.sd_card_grant_button)).performClick();
            StartApp.answerTreePicker(shown.get(0));
            // The tree id is the card id plus ":", percent-encoded as %3A, the form
            // answerTreePicker builds.
            assertEquals("content://com.android.externalstorage.documents/tree/1A2B-3C4D%3A",
                    app.getContentResolver().getPersistedUriPermissions().get(0).getUri().toString());
            assertTrue(shown.get(0).isFinishing());
            assertTrue(card().get("writable").getAsBoolean());

            // A file and a non-empty folder both delete with 0; a path that does not exist answers
            // 1.
            assertEquals(0, delete(file));
            assertEquals(0, delete(folder));
            assertFalse(file.exists());
            assertFalse(folder.exists());
            assertEquals(1, delete(new File(card, "gone.txt")));
        } finally {
            // The server is stopped even when an assertion fails, so its port is released.
            manager.stopServer();
        }
    }
}
