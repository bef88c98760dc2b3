package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileReceiveViewModelTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileReceiveViewModel model;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Both shared singletons are replaced before the view model is built.
        AccessSettingManager.INSTANCE.setSp(app.getSharedPreferences("test", Context.MODE_PRIVATE));
        DatabaseHelper.instance = new DatabaseHelper(app, null, null, 1);
        model = new FileReceiveViewModel();
    }

    @After
    public void tearDown() {
        // Clears the model after each test.
        model.clear();
    }

    /** Runs the main looper (where the view model's jobs resume) until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after five seconds, polling every 10 ms and idling the main looper each turn.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private List<ReceivedFile> files() {
        // Unchecked cast of the LiveData value.
        return (List<ReceivedFile>) model.files.getValue();
    }

    /** Records the file as the server does when an upload starts, then announces it. */
    private File receive(String name, long expectSize) throws Exception {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The record table must exist before the insert below.
        CacheRecord.ensureTable();
        ContentValues values = new ContentValues();
        values.put("path", file.getAbsolutePath());
        // The expected size is stored apart from the three bytes actually on disk.
        values.put("expect_size", expectSize);
        DatabaseHelper.getInstance().getWritableDatabase().insert("record", null, values);
        // Announced only after its record exists; a file with no record is not listed.
        LocalHttpServerManager.getInstance().appFolderHolder.onReceived(file, expectSize);
        return file;
    }

    @Test
    public void serverHooksListGrowAndDropReceivedFiles() throws Exception {
        File file = receive("a.bin", 10);
        assertEquals(1, files().size());
        // expectSize comes from the record, size from the three bytes on disk.
        assertEquals(10, files().get(0).expectSize);
        assertEquals(3, files().get(0).size);

        // Progress updates the existing entry's size in place; no second entry appears.
        LocalHttpServerManager.getInstance().appFolderHolder.onProgress(file, 7, 10);
        assertEquals(7, files().get(0).size);
        assertEquals(1, files().size());

        // Deleted through the server: the notifier clears the record and the list.
        assertTrue(file.delete());
        // The notifier takes an array of removed paths; the list and record are cleared
        // asynchronously, hence the wait.
        LocalHttpServerManager.getInstance().notifier.invoke(new String[]{file.getAbsolutePath()});
        await(() -> files().isEmpty());
        assertNull(CacheRecord.findByPath(file.getAbsolutePath()));
    }

    @Test
    public void anUnrecordedFileIsNotListed() throws Exception {
        File file = tmp.newFile("b.bin");
        // Delivered with no record row, so the list stays empty.
        LocalHttpServerManager.getInstance().appFolderHolder.deliver(file);
        assertTrue(files().isEmpty());
    }

    @Test
    public void sendFilesDeletesTheFilesAndRecords() throws Exception {
        File file = receive("c.bin", 3);
        // Sending removes both the file on disk and its record.
        model.sendFiles(files());
        await(() -> files().isEmpty());
        assertFalse(file.exists());
        assertNull(CacheRecord.findByPath(file.getAbsolutePath()));
    }

    @Test
    public void receiveFilesRemovesTheRecordsOnly() throws Exception {
        File file = receive("d.bin", 3);
        File kept = receive("e.bin", 3);
        // Index 1 holds d.bin, the earlier receipt, so newer files come first in the list.
        model.receiveFiles(files().subList(1, 2));
        await(() -> files().size() == 1);
        // Receiving drops the record but keeps the file on disk.
        assertTrue(file.exists());
        assertNull(CacheRecord.findByPath(file.getAbsolutePath()));
        assertNotNull(CacheRecord.findByPath(kept.getAbsolutePath()));
        assertEquals(kept.getAbsolutePath(), files().get(0).path);
    }
}
