/*
 * run sends kind 1 through its own loop and every other kind to runOther, and both write zip
 * entries into a ZipSink wrapping the shared ZipStream. Kind 1 looks up each image's file path in
 * MediaStore. It stores each file uncompressed under FileTransfer/<folder>/ and, once the archive
 * is closed, removes key from the handler's data map. runOther builds entries with the addFile,
 * addStream and copy helpers. It finishes the archive on success; on an I/O failure it closes a
 * fresh sink instead.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Trace;
import android.provider.MediaStore;

import app.eleven.com.fastfiletransfer.models.ImageFolderDTO;
import app.eleven.com.fastfiletransfer.models.ImagesDTO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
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
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;

/**
 * Writes a download's zip archive into a ZipStream while the response sends it, one job picked by
 * kind: 1 image folders (picked by folder name), 3 files and folders by path, 4 a message's files,
 * 6 images by id. Fields are typed Object so the jobs share them. (The first commit's kind 0, a
 * Compose text measurement, is kept apart as TextMeasureTask.)
 */
public final class FolderZipTask implements Runnable {
    /**
     * The ZipStream that every ZipSink in this class wraps.
     */
    public final Object source;
    public final Object items;
    /**
     * Maps a folder key to its ImageFolderDTO; set only for kind 1 and null otherwise.
     */
    public final Object dtoMap;
    /**
     * A FileRouteHandler for kind 1 and a Context for every other kind; run casts it accordingly.
     */
    public final Object listener;
    /**
     * Key removed from the handler's data map when kind 1 finishes; null for the other kinds.
     */
    public final String key;
    public final int kind;

    /**
     * Kinds 3, 4 and 6 (the other zip jobs of the download routes): 3 writes the files and folders
     * at the paths in items (a List of paths or content:// URIs, read through the Context in
     * listener), 4 the files of a FILES message (items, a ChatMessage; listener a Context), 6 the
     * images whose ids are in items (an ImagesDTO; listener a Context).
     */
    public FolderZipTask(ZipStream source, Object items, Object listener, int kind) {
        this.kind = kind;
        this.source = source;
        this.items = items;
        this.dtoMap = null;
        this.listener = listener;
        this.key = null;
    }

    /**
     * Kind 1: items holds keys into dtoMap, and the handler supplies the Context used for
     * MediaStore queries.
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
        if (kind != 1) {
            runOther();
            return;
        }
        // Every entry below goes through this one sink, in the order the loop reaches it.
        ZipSink sink = new ZipSink((ZipStream) this.source);
        ArchiveOutputStream archiveStream;
        try {
            // The "zip" factory yields a zip output stream. ArchiveException is checked, so it is
            // rethrown unchecked through sneakyThrow, which lets run keep its signature.
            archiveStream = new ArchiveStreamFactory().createArchiveOutputStream("zip", sink);
        } catch (ArchiveException e) {
            throw sneakyThrow(e);
        }
        for (String folderKey : (List<String>) this.items) {
            // Keys with no DTO in the map are skipped without error.
            ImageFolderDTO imageFolderDTO = (ImageFolderDTO) ((HashMap) this.dtoMap).get(folderKey);
            if (imageFolderDTO != null) {
                // The trailing '/' makes this a directory entry. For example, the folder name
                // "Camera" gives "FileTransfer/Camera/".
                StringBuilder sb = new StringBuilder();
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
                    // A failure to add the folder entry is only printed, and the folder's images
                    // are still attempted.
                    archiveStream.putArchiveEntry(folderEntry);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Iterator<String> it = imageFolderDTO.getImageIds().iterator();
                while (it.hasNext()) {
                    String imageId = it.next();
                    FileRouteHandler fileRouteHandler = (FileRouteHandler) this.listener;
                    ContentResolver contentResolver = fileRouteHandler.context.getContentResolver();
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    String[] projection = {"_data", "title"};
                    // Looks up one row by image id, asking for its file path (_data) and title,
                    // ordered by date_modified.
                    Cursor cursor = contentResolver.query(uri, projection, "_id=?", new String[]{imageId}, "date_modified");
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex("_data");
                        int columnIndex2 = cursor.getColumnIndex("title");
                        String path = cursor.getString(columnIndex);
                        cursor.getString(columnIndex2);
                        // Keeps the text after the last '/': "/sdcard/DCIM/a.jpg" gives "a.jpg". A
                        // path with no '/' makes lastIndexOf return -1, so the whole path is kept.
                        String fileName = path.substring(path.lastIndexOf("/") + 1);
                        try {
                            File file = new File(path);
                            FileInputStream fileInputStream = new FileInputStream(file);
                            try {
                                // The entry name reuses the folder prefix, so each image sits
                                // inside the folder entry written above.
                                ArchiveEntry fileEntry = archiveStream.createArchiveEntry(file, "FileTransfer/" + imageFolderDTO.getFolderName() + '/' + fileName);
                                if (fileEntry instanceof ZipArchiveEntry) {
                                    ZipArchiveEntry zipArchiveEntry = (ZipArchiveEntry) fileEntry;
                                    // Method 0 is STORED, which writes no compression. A stored
                                    // entry needs its CRC before its data, so FileUtils.crc32
                                    // computes it from the file first; the entry built from the
                                    // File already carries its length.
                                    zipArchiveEntry.setCrc(FileUtils.crc32(file));
                                    ((ZipArchiveEntry) fileEntry).setMethod(0);
                                }
                                archiveStream.putArchiveEntry(fileEntry);
                                // Copies the file through a 64 KiB buffer until read returns -1,
                                // then closes the entry.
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
                            break;
                        }
                        // Each cursor is closed once its row has been handled.
                        cursor.close();
                    }
                }
            }
        }
        // Closing the archive stream finishes the zip by writing its central directory. Flush and
        // close failures are printed and not rethrown.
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

    /**
     * Handles kinds 3, 4 and 6, using the Context in listener for content URIs and MediaStore.
     */
    private void runOther() {
        Context context = (Context) this.listener;
        // Built directly on the sink; the other kinds do not use the factory.
        ZipArchiveOutputStream zip = new ZipArchiveOutputStream(new ZipSink((ZipStream) this.source));
        try {
            if (kind == 3) {
                for (String path : (List<String>) this.items) {
                    // Content URIs are read through the resolver; plain paths from the file system.
                    if (path.startsWith("content://")) {
                        Uri uri = Uri.parse(path);
                        // FileUriUtils.getName supplies the entry name. If openInputStream returns
                        // null, addStream writes nothing for that URI.
                        addStream(zip, FileUriUtils.getName(context, uri), context.getContentResolver().openInputStream(uri));
                    } else {
                        File file = new File(path);
                        // A folder gets a trailing "/" and its contents are added recursively. For
                        // example, the folder /sdcard/Docs holding a.txt yields "Docs/" and
                        // "Docs/a.txt".
                        addFile(zip, file, file.getName() + (file.isDirectory() ? "/" : ""));
                    }
                }
            } else if (kind == 4) {
                // Each FileInfo supplies both the entry name and the content URI that is read.
                for (Object item : ((ChatMessage) this.items).files) {
                    FileInfo fileInfo = (FileInfo) item;
                    addStream(zip, fileInfo.name, context.getContentResolver().openInputStream(fileInfo.uri));
                }
            } else {
                // Any kind other than 3 or 4 lands here.
                for (String imageId : ((ImagesDTO) this.items).getImageIds()) {
                    // Image ids with no matching row are skipped.
                    Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "_id=?", new String[]{imageId}, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            File file = new File(cursor.getString(0));
                            // Paths that are not regular files, such as missing ones, are skipped.
                            // Entries are flat, named by file name alone.
                            if (file.isFile()) {
                                addFile(zip, file, file.getName());
                            }
                        }
                        cursor.close();
                    }
                }
            }
            // finish writes the central directory, and only after every entry has been added.
            zip.finish();
        } catch (IOException e) {
            AppLog.error("FolderZipTask", "zip kind " + kind + ": " + e.getMessage());
            // The stream ends before the archive is finished, so a failed download doesn't look
            // complete.
            new ZipSink((ZipStream) this.source).close();
        } finally {
            try {
                // Closing runs on success and on failure alike, so the underlying sink is always
                // released.
                zip.close();
            } catch (IOException e) {
                AppLog.error("FolderZipTask", "zip close: " + e.getMessage());
            }
        }
    }

    /** Adds a file, or a folder with everything under it (name ends with "/" for a folder). */
    private static void addFile(ZipArchiveOutputStream zip, File file, String name) throws IOException {
        if (file.isDirectory()) {
            zip.putArchiveEntry(new ZipArchiveEntry(file, name));
            zip.closeArchiveEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addFile(zip, child, name + child.getName() + (child.isDirectory() ? "/" : ""));
                }
            }
            return;
        }
        if (!file.isFile()) {
            return;
        }
        zip.putArchiveEntry(new ZipArchiveEntry(file, name));
        // copy closes the FileInputStream, even when writing fails.
        copy(new FileInputStream(file), zip);
        zip.closeArchiveEntry();
    }

    /** Adds one entry with the bytes of in (nothing when in is null). */
    private static void addStream(ZipArchiveOutputStream zip, String name, InputStream in) throws IOException {
        if (in == null) {
            return;
        }
        zip.putArchiveEntry(new ZipArchiveEntry(name));
        copy(in, zip);
        zip.closeArchiveEntry();
    }

    private static void copy(InputStream in, ZipArchiveOutputStream zip) throws IOException {
        // Reads in 64 KiB chunks until -1. in is closed in finally, while zip stays open for the
        // caller to close the entry.
        try {
            byte[] buffer = new byte[65536];
            int read;
            while ((read = in.read(buffer)) != -1) {
                zip.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }

    // Rethrows checked exceptions without declaring them, since run() cannot.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
