package app.eleven.com.fastfiletransfer.models;

/**
 * An external SD card: its volume name, its folder, and whether the user granted the app write
 * access to it (needed to change files there).
 */
public class ExtSdcardDTO {
    private final String name;
    private final String path;
    /**
     * False when the user has not granted write access; changing files on the card needs it. Fixed
     * at construction.
     */
    private final boolean writable;

    public ExtSdcardDTO(String name, String path, boolean writable) {
        this.name = name;
        this.path = path;
        this.writable = writable;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isWritable() {
        return writable;
    }
}
