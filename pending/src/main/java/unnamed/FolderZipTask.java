package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Trace;
import android.provider.MediaStore;

import app.eleven.com.fastfiletransfer.models.ImageFolderDTO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.zip.ZipException;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveOutputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

/**
 * Runs one of two unrelated jobs picked by kind: 0 measures text in a background snapshot, 1
 * writes image folders into a zip stream. Fields are typed Object so both share them.
 */
public final class FolderZipTask implements Runnable {
    public final Object source;
    public final Object items;
    public final Object dtoMap;
    public final Object listener;
    public final String key;
    public final int kind;

    /**
     * Sets kind 0; run() casts items to LayoutDirection, dtoMap to Dispatcher and listener to
     * ResultHolder.
     */
    public FolderZipTask(TextInput source, LayoutDirection layoutDirection, String key, Dispatcher dispatcher, ResultHolder resultHolder) {
        kind = 0;
        this.source = source;
        this.items = layoutDirection;
        this.key = key;
        this.dtoMap = dispatcher;
        this.listener = resultHolder;
    }

    /**
     * Sets kind 1; run() casts the fields back to these argument types, so they must not be mixed
     * with the kind 0 shape.
     */
    public FolderZipTask(ZipStream source, List<String> items, HashMap<String, ImageFolderDTO> dtoMap, FileRouteHandler listener, String key) {
        kind = 1;
        this.source = source;
        this.items = items;
        this.dtoMap = dtoMap;
        this.listener = listener;
        this.key = key;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            TextInput textInput = (TextInput) this.source;
            LayoutDirection layoutDirection = (LayoutDirection) this.items;
            String key = this.key;
            Dispatcher dispatcher = (Dispatcher) this.dtoMap;
            ResultHolder resultHolder = (ResultHolder) this.listener;
            Trace.beginSection("BackgroundTextMeasurement");
            try {
                Snapshot current = ServiceHost.current();
                MutableSnapshot mutableSnapshotTakeSnapshot = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
                // A read-only or missing current snapshot cannot host the measurement, so the task
                // fails rather than measuring outside a snapshot.
                if (mutableSnapshotTakeSnapshot == null || (mutableSnapshotTakeSnapshot = mutableSnapshotTakeSnapshot.makeMutable(null, null)) == null) {
                    throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                }
                try {
                    Snapshot current2 = mutableSnapshotTakeSnapshot.enter();
                    try {
                        TextInput input = ResultUtil.measureFor(textInput, layoutDirection);
                        TextMeasurer textMeasurer = new TextMeasurer(key, input, EmptyList.INSTANCE, EmptyList.INSTANCE, resultHolder, dispatcher);
                        textMeasurer.start();
                        textMeasurer.finish();
                    } finally {
                        // Restores the previous snapshot even if measuring throws, so the thread
                        // does not stay inside the mutable one.
                        Snapshot.restore(current2);
                    }
                } catch (Throwable th) {
                    // A failed measurement is discarded without applying the snapshot.
                    mutableSnapshotTakeSnapshot.dispose();
                    throw th;
                }
                // Changes made while measuring become visible only here, after the measurement
                // finished without error.
                mutableSnapshotTakeSnapshot.pending().apply();
                mutableSnapshotTakeSnapshot.dispose();
            } finally {
                Trace.endSection();
            }
            return;
        }
        ZipSink sink = new ZipSink((ZipStream) this.source);
        ArchiveOutputStream archiveStream;
        try {
            archiveStream = new ArchiveStreamFactory().createArchiveOutputStream("zip", sink);
        } catch (ArchiveException e) {
            throw sneakyThrow(e);
        }
        // Keys with no entry in dtoMap are skipped silently.
        for (String folderKey : (List<String>) this.items) {
            ImageFolderDTO imageFolderDTO = (ImageFolderDTO) ((HashMap) this.dtoMap).get(folderKey);
            if (imageFolderDTO != null) {
                StringBuilder sb = new StringBuilder();
                // Every entry sits under "FileTransfer/<folder name>/"; the trailing slash marks
                // the entry as a directory.
                sb.append("FileTransfer/");
                sb.append(imageFolderDTO.getFolderName());
                sb.append('/');
                String folderPath = sb.toString();
                archiveStream.getClass();
                ArchiveEntry folderEntry;
                try {
                    folderEntry = archiveStream.createArchiveEntry(new File(folderPath), folderPath);
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                try {
                    archiveStream.putArchiveEntry(folderEntry);
                } catch (IOException e) {
                    // A failed directory entry is only logged; the folder's files are still
                    // written.
                    e.printStackTrace();
                }
                Iterator<String> it = imageFolderDTO.getImageIds().iterator();
                while (it.hasNext()) {
                    String imageId = it.next();
                    FileRouteHandler fileRouteHandler = (FileRouteHandler) this.listener;
                    ContentResolver contentResolver = fileRouteHandler.context.getContentResolver();
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    String[] projection = {"_data", "title"};
                    // Looks up one image by its id; a missing row or null cursor skips that image.
                    Cursor cursor = contentResolver.query(uri, projection, "_id=?", new String[]{imageId}, "date_modified");
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex("_data");
                        int columnIndex2 = cursor.getColumnIndex("title");
                        String path = cursor.getString(columnIndex);
                        cursor.getString(columnIndex2);
                        // The file name is the part after the last '/', e.g. "/sdcard/DCIM/a.jpg"
                        // gives "a.jpg".
                        String fileName = path.substring(StringUtils.lastIndexOf(6, path, "/") + 1);
                        try {
                            File file = new File(path);
                            FileInputStream fileInputStream = new FileInputStream(file);
                            try {
                                ArchiveEntry fileEntry = archiveStream.createArchiveEntry(file, "FileTransfer/" + imageFolderDTO.getFolderName() + '/' + fileName);
                                if (fileEntry instanceof ZipArchiveEntry) {
                                    ZipArchiveEntry zipArchiveEntry = (ZipArchiveEntry) fileEntry;
                                    // Method 0 stores the file uncompressed, and a stored zip
                                    // entry needs its CRC set before the entry is put.
                                    zipArchiveEntry.setCrc(FileUtils.crc32(file));
                                    ((ZipArchiveEntry) fileEntry).setMethod(0);
                                }
                                archiveStream.putArchiveEntry(fileEntry);
                                // Copies the file in 64 KiB chunks; closeArchiveEntry runs only
                                // after read returns -1.
                                byte[] buffer = new byte[65536];
                                while (true) {
                                    int read = fileInputStream.read(buffer);
                                    if (read != -1) {
                                        archiveStream.write(buffer, 0, read);
                                    } else {
                                        archiveStream.closeArchiveEntry();
                                        break;
                                    }
                                }
                            } finally {
                                fileInputStream.close();
                            }
                        } catch (FileNotFoundException e4) {
                            e4.printStackTrace();
                            AppLog.log("d8", "file " + path + " not found!");
                        } catch (ZipException e2) {
                            AppLog.log("d8", "ZipException");
                            e2.printStackTrace();
                        } catch (IOException e5) {
                            // Any other write failure stops this folder.
                            e5.printStackTrace();
                            // The cursor of the failed image is not closed on this path.
                            break;
                        }
                        cursor.close();
                    }
                }
            }
        }
        // The stream is closed on every path; a failed flush or close is only logged.
        try {
            try {
                archiveStream.getClass();
                archiveStream.flush();
                archiveStream.close();
            } catch (IOException e7) {
                e7.printStackTrace();
            }
        } catch (Throwable th3) {
            try {
                archiveStream.getClass();
                archiveStream.close();
            } catch (IOException e6) {
                e6.printStackTrace();
            }
            throw th3;
        }
        try {
            archiveStream.getClass();
            archiveStream.close();
        } catch (IOException e8) {
            e8.printStackTrace();
        }
        ((LinkedHashMap) ((FileRouteHandler) this.listener).data).remove(this.key);
    }

    // Rethrows checked exceptions without declaring them, since run() cannot.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
