/*
 * Runs one of seven jobs chosen by switching_field, casting the three Object slots to the types
 * that job needs. The jobs start a floating action mode, deliver a transfer result or failure to a
 * listener, or stream zip archives of file paths, message attachments or MediaStore images into a
 * ZipStream. One more job starts emoji font loading on a given executor. Checked exceptions from
 * any job leave run() through rethrow without wrapping.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.ActionMode;

import app.eleven.com.fastfiletransfer.models.ImagesDTO;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveOutputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;

public final class TaskRunnable
implements Runnable {
    /**
     * Selects the job: values 0 to 5 pick the matching case, and any other value runs the
     * MediaStore image archive.
     */
    public final int switching_field;
    /**
     * The three slots carry the job's inputs in a fixed order; each case casts them, so a wrong
     * pairing of switching_field and objects fails with ClassCastException.
     */
    public final Object CoroutineSingletons;
    public final Object mFragmentManager;
    public final Object mTabSelector;

    public TaskRunnable(Object object, Object object2, Object object3, int n) {
        this.switching_field = n;
        this.CoroutineSingletons = object;
        this.mFragmentManager = object2;
        this.mTabSelector = object3;
    }

    @Override
    public final void run() {
        try {
            switch (this.switching_field) {
                case 0: {
                    ActionModeState actionModeState = (ActionModeState) this.CoroutineSingletons;
                    ActionModeCallbacks actionModeCallbacks = (ActionModeCallbacks) this.mFragmentManager;
                    ActionModeHandle actionModeHandle = (ActionModeHandle) this.mTabSelector;
                    // Type 1 is ActionMode.TYPE_FLOATING; the platform returns null when no mode
                    // is started, and the stored reference is updated in either case.
                    ActionMode actionMode = actionModeState.view.startActionMode(new ActionModeCallback(actionModeCallbacks), 1);
                    FlowUtils.update(actionModeState.actionModeRef, actionMode);
                    if (actionMode == null) {
                        // With no mode started, the handle is closed at once.
                        actionModeHandle.close();
                    }
                    return;
                }
                case 1: {
                    IntArrayHolder holder = (IntArrayHolder) this.CoroutineSingletons;
                    TransferListener transferListener = (TransferListener) this.mFragmentManager;
                    TransferResult transferResult = (TransferResult) this.mTabSelector;
                    TransferRequest transferRequest = (TransferRequest) holder.call;
                    // A cancelled request is reported as an IOException with message Canceled even
                    // though a result arrived, so the listener gets exactly one callback.
                    if (transferRequest.delegate.isCanceled()) {
                        transferListener.onFailure(transferRequest, new IOException("Canceled"));
                    } else {
                        transferListener.onResponse(transferRequest, transferResult);
                    }
                    return;
                }
                case 2: {
                    IntArrayHolder holder = (IntArrayHolder) this.CoroutineSingletons;
                    TransferListener transferListener = (TransferListener) this.mFragmentManager;
                    Throwable throwable = (Throwable) this.mTabSelector;
                    // Forwards the failure as given, with the holder's call cast to
                    // TransferRequest as in case 1.
                    transferListener.onFailure((TransferRequest) holder.call, throwable);
                    return;
                }
                case 3: {
                    ZipStream zipStream = (ZipStream) this.CoroutineSingletons;
                    List<String> paths = (List<String>) this.mFragmentManager;
                    FileSource fileSource = (FileSource) this.mTabSelector;
                    // Left null if building the archive stream throws; any failure is rethrown
                    // before the flush below.
                    ResultCallback archive = null;
                    try {
                        ZipOutput zipOutput = new ZipOutput(zipStream);
                        archive = new ResultCallback(Objects.requireNonNull(new ArchiveStreamFactory()
                                .createArchiveOutputStream("zip", zipOutput)));
                        for (String path : paths) {
                            if (StringHelpers.startsWith(path, "content://", false)) {
                                ArchiveHelper.addContentEntry((Context) fileSource.context, path, archive);
                                continue;
                            }
                            Object shared = FileConstants.shared;
                            if (PathResolver.resolve(path) != null) {
                                ArchiveHelper.addFileEntry("", path, archive, 65536, FileSource.sizeOf(new File(path)));
                                continue;
                            }
                            ArchiveHelper.addEntry("", path, archive, 65536);
                        }
                    }
                    catch (Exception exception) {
                        // Any failure while building entries is logged and rethrown, so the flush
                        // below runs only on a complete archive.
                        exception.printStackTrace();
                        throw TaskRunnable.rethrow(exception);
                    }
                    // Flush and close end the archive output; an IOException here is only logged
                    // and the job still returns normally.
                    try {
                        ((ArchiveOutputStream) archive.stream).flush();
                        ((ArchiveOutputStream) archive.stream).close();
                    }
                    catch (IOException iOException) {
                        iOException.printStackTrace();
                    }
                    return;
                }
                case 4: {
                    ZipStream zipStream = (ZipStream) this.CoroutineSingletons;
                    ChatMessage chatMessage = (ChatMessage) this.mFragmentManager;
                    Context context = ((ContextOwner) this.mTabSelector).context;
                    ZipOutput zipOutput = new ZipOutput(zipStream);
                    // Method 0 is ZipOutputStream.STORED: entries are written uncompressed, and
                    // java.util.zip then requires size, compressed size and CRC on each entry
                    // before putNextEntry.
                    ZipOutputStream zipOutputStream = new ZipOutputStream(zipOutput);
                    zipOutputStream.setMethod(0);
                    ArrayList attachments = chatMessage.attachments;
                    int size = attachments.size();
                    int n = 0;
                    while (n < size) {
                        Object item = attachments.get(n);
                        ++n;
                        FileInfo fileInfo = (FileInfo) item;
                        ContentResolver contentResolver = context.getContentResolver();
                        Uri uri = fileInfo.uri;
                        // Each attachment is opened twice: this first stream only measures length
                        // and CRC and is closed before the entry starts.
                        InputStream sizeStream = contentResolver.openInputStream(uri);
                        ZipEntry zipEntry = new ZipEntry(fileInfo.name);
                        // first holds the length, second the CRC of the stream
                        Pair pair = StreamUtils.sizeAndCrc(sizeStream);
                        zipEntry.setMethod(0);
                        zipEntry.setSize(((Number) pair.first).longValue());
                        // For stored data the compressed size equals the uncompressed length.
                        zipEntry.setCompressedSize(((Number) pair.first).longValue());
                        zipEntry.setCrc(((Number) pair.second).longValue());
                        sizeStream.close();
                        zipOutputStream.putNextEntry(zipEntry);
                        Uri entryUri = fileInfo.uri;
                        // The second stream supplies the bytes, copied in 64 KiB chunks until read
                        // returns -1.
                        InputStream entryStream = context.getContentResolver().openInputStream(entryUri);
                        if (entryStream != null) {
                            byte[] buffer = new byte[65536];
                            while (true) {
                                int read = entryStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                zipOutputStream.write(buffer, 0, read);
                            }
                            entryStream.close();
                        }
                        zipOutputStream.closeEntry();
                    }
                    // Closing writes the zip central directory and closes the underlying
                    // ZipOutput.
                    zipOutputStream.close();
                    return;
                }
                case 5: {
                    EmojiLoaderTask loaderTask = (EmojiLoaderTask) this.CoroutineSingletons;
                    ShapeProvider shapeProvider = (ShapeProvider) this.mFragmentManager;
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.mTabSelector;
                    try {
                        // A null config means no emoji font provider exists; the exception thrown
                        // here is caught below like any other failure.
                        EmojiFontConfig config = EmojiConfigFactory.create(loaderTask.context);
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        LoaderState loaderState = (LoaderState) config.loader;
                        // The executor is stored under the loader state's lock before load is
                        // called, so the loader already has it when loading starts.
                        synchronized (loaderState.lock) {
                            loaderState.executor = threadPoolExecutor;
                        }
                        ((FontLoader) config.loader).load(new LoaderCallback(shapeProvider, threadPoolExecutor));
                    }
                    catch (Throwable throwable) {
                        // Any failure, including the missing provider, is reported to the shape
                        // provider and the executor is shut down; nothing is rethrown from this
                        // case.
                        shapeProvider.onFailed(throwable);
                        threadPoolExecutor.shutdown();
                    }
                    return;
                }
                default: {
                    FileHttpHandler handler = (FileHttpHandler) this.CoroutineSingletons;
                    ZipStream zipStream = (ZipStream) this.mFragmentManager;
                    ImagesDTO imagesDTO = (ImagesDTO) this.mTabSelector;
                    ZipOutput zipOutput = new ZipOutput(zipStream);
                    ResultCallback archive;
                    OutputStream archiveStream;
                    try {
                        // If the archive stream cannot be created, the error is reported and the
                        // job ends without writing anything.
                        archive = new ResultCallback(new ArchiveStreamFactory().createArchiveOutputStream("zip", zipOutput));
                        archiveStream = (ArchiveOutputStream) archive.stream;
                    }
                    catch (ArchiveException archiveException) {
                        ErrorReporter.report(archiveException);
                        return;
                    }
                    for (int i = 0; i < imagesDTO.getImageIds().size(); i++) {
                        // Each image ID is looked up by _id in external MediaStore images; only
                        // the first row's _data path is archived, and IDs with no row are skipped.
                        String[] selectionArgs = {(String) imagesDTO.getImageIds().get(i)};
                        String[] projection = {"_data", "title"};
                        Cursor cursor = handler.context.getContentResolver()
                                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_id=?", selectionArgs,
                                "date_modified");
                        if (cursor != null && cursor.moveToFirst()) {
                            String path = cursor.getString(cursor.getColumnIndex("_data"));
                            cursor.getString(cursor.getColumnIndex("title"));
                            path.substring(path.lastIndexOf("/") + 1);
                            File baseDir = StorageDirs.baseDir;
                            ArchiveHelper.addEntry("", path, archive, 65536);
                            cursor.close();
                        }
                    }
                    // As in case 3, a failure closing the archive is only logged.
                    try {
                        archiveStream.flush();
                        archiveStream.close();
                    }
                    catch (IOException iOException) {
                        iOException.printStackTrace();
                    }
                    return;
                }
            }
        }
        catch (Throwable throwable) {
            // Needed because Runnable.run cannot declare checked exceptions such as the
            // IOExceptions from case 4.
            throw TaskRunnable.rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from run() without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is; the method never returns,
        // and its RuntimeException return type only lets callers write throw so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
