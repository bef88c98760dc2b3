package unnamed;

import android.content.ContentValues;

import app.eleven.com.fastfiletransfer.models.DeleteDTO;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;

/**
 * Carries a change from the server to whoever must hear of it, chosen by kind:
 * 9 files deleted through a delete handler (passed on to the main thread as kind 16),
 * 11 a folder written as a zip into the stream a download response reads,
 * 15 an upload completed (recorded and delivered to the received-files hook, and its message told),
 * 16 deleted paths handed to the manager's notifier.
 */
public final class ChangeNotifier implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ChangeNotifier(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Any other kind throws.
        switch (this.kind) {
            case 9: {
                FileRequestHandler handler = (FileRequestHandler) this.target;
                // The delete handler carries the manager in its extra; without one nobody listens.
                if (handler.extra instanceof LocalHttpServerManager) {
                    LocalHttpServerManager manager = (LocalHttpServerManager) handler.extra;
                    // Posted as kind 16 so the manager's notifier always runs on the main thread.
                    MainThreadExecutor.main.execute(new ChangeNotifier(manager, 16, ((DeleteDTO) this.argument).getPaths()));
                }
                return;
            }
            case 11:
                zipFolder((ZipStream) this.target, (File) this.argument);
                return;
            case 15: {
                LocalHttpServerManager manager = (LocalHttpServerManager) this.target;
                File file = (File) this.argument;
                // Received files are recorded (once per path) and announced only while the
                // setting is on.
                if (((Boolean) ((MutableLiveData2) AccessSettingManager.rememberFileReceive.getValue()).getValue()).booleanValue()) {
                    // Looked up first so a path announced twice keeps one row. Its expect_size is
                    // stored as 0.
                    if (CacheRecord.findByPath(file.getAbsolutePath()) == null) {
                        CacheRecord.ensureTable();
                        ContentValues values = new ContentValues();
                        values.put("path", file.getAbsolutePath());
                        values.put("expect_size", 0L);
                        DatabaseHelper.getInstance().getWritableDatabase().insert("record", null, values);
                    }
                    ReceivedCallback callback = manager.appFolderHolder;
                    if (callback != null) {
                        callback.deliver(file);
                    }
                }
                // The message that announced this file is told that the file is now complete.
                for (Object item : new ArrayList<Object>(Analytics.messages)) {
                    ChatMessage message = (ChatMessage) item;
                    if (FlowUtils.areEqual(message.extra, file.getAbsolutePath())) {
                        // The file is whole: the message is finished, in memory and in its row.
                        message.state = ReceiveState.RECEIVE_FINISH;
                        ContentValues row = new ContentValues();
                        // The column holds the state's code, not its name.
                        row.put("receiveState", Integer.valueOf(message.state.code));
                        DatabaseHelper.getInstance().getWritableDatabase().update("message", row, "id=?", new String[]{String.valueOf(message.id)});
                        for (Object listener : new ArrayList<Object>(Analytics.listeners)) {
                            ((LoadListener) listener).onUpdated(message);
                        }
                        // Only the first message with this path is updated.
                        return;
                    }
                }
                return;
            }
            case 16: {
                LocalHttpServerManager manager = (LocalHttpServerManager) this.target;
                Function1<String[], Unit> notifier = manager.notifier;
                if (notifier != null) {
                    notifier.invoke((String[]) this.argument);
                }
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }

    /** Writes the folder and everything under it into the stream; the stream ends either way. */
    private static void zipFolder(ZipStream stream, File folder) {
        ZipArchiveOutputStream zip = new ZipArchiveOutputStream(new ZipSink(stream));
        try {
            // Entry names start with the folder's own name, so the archive unpacks into one
            // folder. For example, folder Photos gives Photos/ and Photos/a.jpg.
            addToZip(zip, folder, folder.getName() + "/");
            // finish writes the zip's central directory. It runs only when every entry was
            // written, so a failed folder leaves an incomplete archive.
            zip.finish();
        } catch (IOException e) {
            AppLog.error("ChangeNotifier", "zip " + folder.getAbsolutePath() + ": " + e.getMessage());
        } finally {
            try {
                // Closing on every path ends the stream, so its reader sees the end rather than
                // waiting.
                zip.close();
            } catch (IOException e) {
                AppLog.error("ChangeNotifier", "zip close: " + e.getMessage());
            }
        }
    }

    private static void addToZip(ZipArchiveOutputStream zip, File file, String name) throws IOException {
        // A name ending in "/" makes a directory entry. Size and time are taken from the file.
        zip.putArchiveEntry(new ZipArchiveEntry(file, name));
        if (file.isDirectory()) {
            // A directory entry carries no data. It must be closed before the children's entries
            // are put.
            zip.closeArchiveEntry();
            // listFiles gives null for an unreadable folder, which is then written empty.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addToZip(zip, child, name + child.getName() + (child.isDirectory() ? "/" : ""));
                }
            }
            return;
        }
        // One 64 KiB buffer per file. Recursion goes as deep as the folder tree.
        byte[] buffer = new byte[65536];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            // read returns -1 at the end and never 0 for a non-empty buffer, so the loop stops
            // only at the end of the file.
            while ((n = in.read(buffer)) > 0) {
                zip.write(buffer, 0, n);
            }
        }
        zip.closeArchiveEntry();
    }
}
