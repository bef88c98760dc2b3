package app.eleven.com.fastfiletransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccessSettingManager;
import unnamed.Analytics;
import unnamed.AppLog;
import unnamed.ChatMessage;
import unnamed.CoroutineUtils;
import unnamed.DatabaseHelper;
import unnamed.MessageSender;
import unnamed.MessageType;
import unnamed.ReceiveState;

/** The app's start (FFTApplication.onCreate, created by Robolectric from the manifest). */
@RunWith(RobolectricTestRunner.class)
public class FFTApplicationTest {

    /**
     * Both the table and the in-memory list are cleared, because static state outlives each test
     * within the sandbox.
     */
    private static void clearMessages() {
        DatabaseHelper.getInstance().getWritableDatabase().delete("message", null, null);
        Analytics.messages.clear();
    }

    private static String logText() throws Exception {
        // Waits on an empty task submitted to the log executor, so log writes queued before it can
        // finish before the file is read.
        AppLog.executor.submit(() -> { }).get();
        return new String(Files.readAllBytes(AppLog.logFile.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void startWritesTheDefaultSavePathAndTheLogFile() throws Exception {
        FFTApplication app = (FFTApplication) RuntimeEnvironment.getApplication();

        // Read through the manager's preferences: the app's static state (the manager, the database
        // helper) lives as long as the Robolectric sandbox, across the tests of this class.
        // The first start in the sandbox wrote it: the default directory of that start.
        String saved = AccessSettingManager.sp.getString("default_save_path", null);
        // Only the folder name is compared; the full path can differ from one start to the next.
        assertEquals(CoroutineUtils.defaultSaveDirectory().getName(), new File(saved).getName());
        assertEquals(new File(new File(app.getFilesDir(), "Log"), "app_log.txt"), AppLog.logFile);
        assertTrue(logText().contains("Android Version: "));
    }

    @Test
    public void savedMessageIsLoadedBackByAFreshStart() throws Exception {
        FFTApplication app = (FFTApplication) RuntimeEnvironment.getApplication();
        clearMessages();
        ChatMessage message = new ChatMessage();
        message.content = "hello from the browser";
        message.sender = MessageSender.OTHER;
        message.type = MessageType.TEXT;
        message.createdTime = 1234L;
        Analytics.addMessage(message, true);
        // Adding with true stores the message in the database and gives it a positive id.
        assertTrue(message.id > 0);

        // The in-memory list is emptied and the initialized flag reset, so onCreate has to load
        // the messages from the database again.
        Analytics.messages.clear();
        Analytics.initialized = false;
        app.onCreate();

        ArrayList loaded = Analytics.getMessages();
        assertEquals(1, loaded.size());
        ChatMessage back = (ChatMessage) loaded.get(0);
        assertEquals(message.id, back.id);
        assertEquals("hello from the browser", back.content);
        assertEquals(MessageSender.OTHER, back.sender);
        assertEquals(MessageType.TEXT, back.type);
        assertEquals(1234L, back.createdTime);
        // No state was set on the message, yet it loads back as RECEIVE_FINISH.
        assertEquals(ReceiveState.RECEIVE_FINISH, back.state);
    }

    @Test
    public void startDropsFileMessagesWhoseFileIsGoneOrUnfinished() throws Exception {
        FFTApplication app = (FFTApplication) RuntimeEnvironment.getApplication();
        clearMessages();
        ChatMessage gone = new ChatMessage();
        gone.type = MessageType.FILE;
        // A file message whose file does not exist.
        gone.extra = new File(app.getCacheDir(), "missing.txt").getAbsolutePath();
        Analytics.addMessage(gone, true);
        ChatMessage unfinished = new ChatMessage();
        unfinished.content = "half received";
        // A READY_TO_RECEIVE message counts as unfinished.
        unfinished.state = ReceiveState.READY_TO_RECEIVE;
        Analytics.addMessage(unfinished, true);

        Analytics.messages.clear();
        Analytics.initialized = false;
        app.onCreate();

        // Both messages must be gone from memory and also deleted from the table.
        assertTrue(Analytics.getMessages().isEmpty());
        Cursor rows = DatabaseHelper.getInstance().getReadableDatabase().query("message", null, null, null, null, null, null);
        try {
            assertFalse(rows.moveToFirst());
        } finally {
            rows.close();
        }
    }
}
