package unnamed;

/**
 * Thumbnail sizes: maxDimension is the largest width a thumbnail is scaled to; the name is part
 * of the thumbnail cache file names.
 */
public enum ThumbnailSize {
    /**
     * Renaming a constant changes the cache file names, so thumbnails cached under the old name
     * aren't found.
     */
    SMALL(256),
    MEDIUM(512);

    public final int maxDimension;

    ThumbnailSize(int maxDimension) {
        this.maxDimension = maxDimension;
    }
}
