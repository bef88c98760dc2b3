package unnamed;

import android.net.Uri;

/** The file a message carries: its uri, name, size and mime type, and the picture or video size. */
public final class FileInfo {
    public final Uri uri;
    public final String name;
    public final long size;
    public final String mimeType;
    public final int width;
    public final int height;
    public final long duration;

    /**
     * Values are stored as given, nulls included; width, height and duration only mean something
     * for a picture or video.
     */
    public FileInfo(Uri uri, String name, long size, String mimeType, int width, int height, long duration) {
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }
}
