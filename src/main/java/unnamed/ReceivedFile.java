package unnamed;

/**
 * One entry of the received-files list: a stored record (id and the size the transfer announced)
 * joined with its file on disk (name, absolute path, last change, length), and whether the entry
 * is marked in the list's selection.
 */
public final class ReceivedFile {
    public final long id;
    public final String name;
    public final String path;
    public final long expectSize;
    public final long lastModified;
    public final long size;
    /**
     * selected is part of the value, so changing the selection means building a new object through
     * copy.
     */
    public final boolean selected;

    public ReceivedFile(long id, String name, String path, long expectSize, long lastModified, long size, boolean selected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.expectSize = expectSize;
        this.lastModified = lastModified;
        this.size = size;
        this.selected = selected;
    }

    /**
     * A copy of file with a new id and selection mark. A set bit of mask keeps the field of file
     * instead: bit 0 the id, bit 6 the mark (bits 1 to 5, the other fields, are always kept).
     */
    public static ReceivedFile copy(ReceivedFile file, long id, boolean selected, int mask) {
        // e.g. mask 0 takes the new id and mark, mask 1 keeps the old id, and mask 65 keeps both
        // and gives a field-for-field copy.
        return new ReceivedFile((mask & 1) != 0 ? file.id : id, file.name, file.path, file.expectSize,
                file.lastModified, file.size, (mask & 64) != 0 ? file.selected : selected);
    }
}
