package unnamed;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Background writer of a download stream; kind 10 writes albums (a List of AlbumFiles) as a zip
 * archive into a ZipStream, one folder per album, while the response sends what is written.
 */
public final class StreamTask implements Runnable {
    public final Object stream;
    public final int kind;
    public final Object payload;

    public StreamTask(Object stream, int kind, Object payload) {
        this.stream = stream;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Any other kind does nothing.
        if (kind == 10) {
            zipAlbums((ZipStream) stream, (List<AlbumFiles>) payload);
        }
    }

    private static void zipAlbums(ZipStream stream, List<AlbumFiles> albums) {
        ZipArchiveOutputStream zip = new ZipArchiveOutputStream(new ZipSink(stream));
        try {
            byte[] buffer = new byte[64 * 1024];
            for (AlbumFiles album : albums) {
                // The folder entry comes first, so an album with no readable files still shows up
                // as an empty folder.
                String folder = album.getName() + "/";
                zip.putArchiveEntry(new ZipArchiveEntry(folder));
                zip.closeArchiveEntry();
                for (String path : album.getPaths()) {
                    File file = new File(path);
                    // A row whose file is gone is left out; the rest of the album is still sent.
                    if (!file.isFile()) {
                        continue;
                    }
                    // The entry takes its modification time from the file.
                    ZipArchiveEntry entry = new ZipArchiveEntry(file, folder + file.getName());
                    zip.putArchiveEntry(entry);
                    // Each file is closed even when copying it fails.
                    try (InputStream in = new FileInputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            zip.write(buffer, 0, n);
                        }
                    }
                    zip.closeArchiveEntry();
                }
            }
            // finish writes the zip's central directory. A failure skips it, which leaves the
            // archive incomplete, and the error is only logged.
            zip.finish();
        } catch (IOException e) {
            AppLog.error("StreamTask", "album zip failed: " + e.getMessage());
        } finally {
            ResponseFactory.closeQuietly(zip);
        }
    }
}
