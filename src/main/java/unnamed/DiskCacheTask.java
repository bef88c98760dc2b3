/*
 * A runnable with three behaviours chosen by kind. Kind 0 re-posts itself as kind 1 on the
 * forwarder's executor. Kind 1 reports progress and a path to the listener unless the transfer was
 * cancelled. The remaining kind, set by the second constructor, records a received file's expected
 * size in the database when the remember-receive setting is on, then tells the server's callback.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class DiskCacheTask implements Runnable {

    /**
     * Kinds 0 and 1 come from the first constructor; the second constructor always uses 2, which
     * run handles as the default case.
     */
    public final int kind;
    public final Object target;
    public final Object file;
    public final long expectSize;

    public DiskCacheTask(ProgressForwarder forwarder, long expectSize, String path, int kind) {
        this.kind = kind;
        this.target = forwarder;
        this.expectSize = expectSize;
        this.file = path;
    }

    public DiskCacheTask(LocalHttpServerManager localHttpServerManager, File file, long expectSize) {
        this.kind = 2;
        this.target = localHttpServerManager;
        this.file = file;
        this.expectSize = expectSize;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Hands the update over to the executor, which runs it again as kind 1
                ProgressForwarder forwarder = (ProgressForwarder) this.target;
                String path = (String) this.file;
                ((TaskExecutor) forwarder.runner.executor).execute(new DiskCacheTask(forwarder, this.expectSize, path, 1));
                return;
            case 1:
                ProgressForwarder pendingForwarder = (ProgressForwarder) this.target;
                String pendingPath = (String) this.file;
                long progress = this.expectSize;
                TransferState state = pendingForwarder.state;
                CancelToken cancelToken = state.cancelToken;
                // A missing cancel token counts as not cancelled, so the update is still
                // delivered.
                if (cancelToken == null || !cancelToken.cancelled.get()) {
                    ((ProgressListener) state.listenerHolder.listener).onUpdate(progress, pendingPath);
                    return;
                }
                return;
            default:
                LocalHttpServerManager server = (LocalHttpServerManager) this.target;
                File file = (File) this.file;
                long expected = this.expectSize;
                // Reads the current setting; when it is off, nothing is written but the callback
                // still runs.
                if (((Boolean) ((MutableLiveData2) AccessSettingManager.rememberFileReceive.getValue()).getValue()).booleanValue()) {
                    CacheRecord record = CacheRecord.findByPath(file.getAbsolutePath());
                    // With no record for this absolute path, a new row is inserted; otherwise the
                    // existing row is updated by its id with the new size.
                    if (record == null) {
                        String absolutePath = file.getAbsolutePath();
                        // The table is ensured before each insert or update.
                        CacheRecord.ensureTable();
                        SQLiteDatabase writableDatabase = DatabaseHelper.getInstance().getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("path", absolutePath);
                        contentValues.put("expect_size", Long.valueOf(expected));
                        writableDatabase.insert("record", null, contentValues);
                    } else {
                        record.expectSize = expected;
                        CacheRecord.ensureTable();
                        SQLiteDatabase writableDatabase2 = DatabaseHelper.getInstance().getWritableDatabase();
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("path", record.path);
                        contentValues2.put("expect_size", Long.valueOf(record.expectSize));
                        writableDatabase2.update("record", contentValues2, "id=?", new String[]{"" + record.id});
                    }
                }
                ReceivedCallback receivedCallback = server.appFolderHolder;
                // The callback is optional; when none is set, the file is only recorded.
                if (receivedCallback != null) {
                    receivedCallback.onReceived(file, expected);
                    return;
                }
                return;
        }
    }
}
