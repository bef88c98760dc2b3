package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Where the shared storage of the phone starts (the root the browser's file paths are under).
 */
public final class StoragePaths {
    /**
     * Read once when the class loads. Later changes to the storage location are not seen.
     */
    public static final File baseDirectory = Environment.getExternalStorageDirectory();

    private StoragePaths() {
    }
}
