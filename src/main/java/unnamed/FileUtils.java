package unnamed;

import android.content.Context;
import android.content.UriPermission;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import app.eleven.com.fastfiletransfer.models.FileDTO;
import app.eleven.com.fastfiletransfer.repo.InstalledAppRepo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

/**
 * File operations of the file routes: sizes, copies, "keep both" names, media scans, storage
 * roots and the external SD card's document tree.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Size of a file, or of everything under a folder. */
    public static long sizeOf(File file) {
        // A path that is neither a file nor a listable folder gives 0, since listFiles returns
        // null for it.
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /** Copies a folder with everything under it; files keep their modification time. */
    public static void copyDirectory(File source, File target) throws IOException {
        // An existing target is merged into: files of the same name already there are overwritten.
        if (!target.exists() && !target.mkdirs()) {
            throw new IOException("Can not create folder " + target.getAbsolutePath());
        }
        File[] children = source.listFiles();
        // An unreadable source copies nothing, yet the target folder is still created.
        if (children == null) {
            return;
        }
        for (File child : children) {
            File destination = new File(target, child.getName());
            if (child.isDirectory()) {
                copyDirectory(child, destination);
            } else {
                // Kotlin's File.copyTo with overwrite on and an 8 KiB buffer.
                kotlin.io.FilesKt.copyTo(child, destination, true, 8192);
                destination.setLastModified(child.lastModified());
            }
            // Set after a folder's contents are written, since writing entries changes the
            // folder's modification time.
            destination.setLastModified(child.lastModified());
        }
    }

    /**
     * A free file name in dir for a copy of name: "a.txt" becomes "a copy.txt", then "a copy 2.txt"
     * and so on, with copySuffix as the localized word. Outside the source's folder the plain name
     * is kept when it is free, unless alwaysSuffix is set.
     */
    public static File uniqueFile(File dir, String name, boolean alwaysSuffix, String copySuffix) {
        // dot > 0 treats a leading-dot name like ".env" as having no extension, giving ".env
        // copy".
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        return uniqueName(dir, base, extension, alwaysSuffix, copySuffix);
    }

    /** As uniqueFile, for a folder: the whole name is the base. */
    public static File uniqueFolder(File dir, String name, boolean alwaysSuffix, String copySuffix) {
        return uniqueName(dir, name, "", alwaysSuffix, copySuffix);
    }

    private static File uniqueName(File dir, String base, String extension, boolean alwaysSuffix, String copySuffix) {
        File candidate = new File(dir, base + extension);
        // alwaysSuffix forces the copy suffix even when the plain name is free.
        if (!alwaysSuffix && !candidate.exists()) {
            return candidate;
        }
        // With copySuffix "copy": "a copy.txt", then "a copy 2.txt", "a copy 3.txt"; there is no
        // "copy 1".
        candidate = new File(dir, base + " " + copySuffix + extension);
        int index = 2;
        while (candidate.exists()) {
            candidate = new File(dir, base + " " + copySuffix + " " + index + extension);
            index++;
        }
        return candidate;
    }

    /** Asks the media scanner to (re)index the given paths, so galleries see the change. */
    public static void scanMedia(Context context, String[] paths) {
        // Asynchronous and without a callback, so completion of the scan is not observed.
        MediaScannerConnection.scanFile(context, paths, null, null);
    }

    public static void refreshMediaStore(Context context, String[] paths) {
        scanMedia(context, paths);
    }

    /** CRC-32 of a file's bytes (a stored zip entry needs it before its data). */
    public static long crc32(File file) throws IOException {
        CRC32 crc = new CRC32();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[65536];
            int read;
            while ((read = in.read(buffer)) != -1) {
                crc.update(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        // The unsigned 32-bit CRC held in a long: 0 to 4294967295.
        return crc.getValue();
    }

    /** The installed app whose package file is at path (its name is the app's label), or null. */
    public static FileDTO installedApp(Context context, String path) {
        if (path == null || !path.endsWith(".apk")) {
            return null;
        }
        // Lists all installed apps on every call; the first whose package path equals path exactly
        // is returned.
        for (FileDTO app : InstalledAppRepo.INSTANCE.getAppList(context, "all")) {
            if (path.equals(app.getAbsoultePath())) {
                return app;
            }
        }
        return null;
    }

    /** Root folder of the storage volume that holds file; the primary storage when unknown. */
    public static File resolveFile(Context context, File file) {
        // StorageVolume.getDirectory exists from API 30 and is null for a volume that isn't
        // mounted.
        if (Build.VERSION.SDK_INT >= 30) {
            StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            StorageVolume volume = manager == null ? null : manager.getStorageVolume(file);
            if (volume != null && volume.getDirectory() != null) {
                return volume.getDirectory();
            }
        }
        return Environment.getExternalStorageDirectory();
    }

    /** Folder that holds the mounted storage volumes. */
    public static File rootDirectory() {
        // Before API 30 the folder is assumed to be /storage.
        return Build.VERSION.SDK_INT >= 30 ? Environment.getStorageDirectory() : new File("/storage");
    }

    /** The readable folders directly in dir (an unreadable dir gives none). */
    public static Iterator<File> listFiles(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            // A null from listFiles covers a missing, unreadable or non-folder dir.
            return Collections.<File>emptyList().iterator();
        }
        List<File> folders = new ArrayList<>();
        for (File child : children) {
            if (child.isDirectory() && child.canRead()) {
                folders.add(child);
            }
        }
        return folders.iterator();
    }

    /** Whether path lies on a removable volume (an external SD card). */
    public static boolean isOnSdCard(String path) {
        File root = getStorageRoot(path);
        // Anything under primary storage counts as not on an SD card, whatever that storage's
        // removability.
        if (root == null || root.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            return false;
        }
        try {
            // isExternalStorageRemovable throws IllegalArgumentException for a path on no known
            // volume.
            return Environment.isExternalStorageRemovable(root);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The volume folder of a path under /storage, e.g. /storage/1234-ABCD for /storage/1234-ABCD/a. */
    public static File getStorageRoot(String path) {
        // "/storage/1234-ABCD/DCIM/a.jpg" gives "/storage/1234-ABCD"; "/storage/emulated/0/a"
        // gives "/storage/emulated"; "/storage" itself gives null.
        String prefix = rootDirectory().getAbsolutePath() + "/";
        if (path == null || !path.startsWith(prefix)) {
            return null;
        }
        String rest = path.substring(prefix.length());
        int slash = rest.indexOf('/');
        return new File(prefix + (slash < 0 ? rest : rest.substring(0, slash)));
    }

    /** The document tree the user granted for the volume at root, or null. */
    public static Uri getTreeUri(Context context, File root) {
        if (root == null) {
            return null;
        }
        // A volume's tree document ids start with its folder name and a colon, so a grant on a
        // subfolder such as "1234-ABCD:DCIM" matches too.
        String volumeId = root.getName() + ":";
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            Uri uri = permission.getUri();
            String treeId;
            try {
                // A uri that isn't a tree throws here and is skipped.
                treeId = android.provider.DocumentsContract.getTreeDocumentId(uri);
            } catch (IllegalArgumentException e) {
                continue;
            }
            // Read-only grants are skipped; the first writable match is returned.
            if (treeId.startsWith(volumeId) && permission.isWritePermission()) {
                return uri;
            }
        }
        return null;
    }

    /** The document of file inside the granted tree, or null when it does not exist. */
    public static TreeDocument findDocumentFile(TreeDocument tree, File file, boolean create, boolean directory) {
        return tree.find(file);
    }
}
