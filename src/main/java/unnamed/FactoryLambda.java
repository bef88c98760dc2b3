package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Variant 26 (the only one in use): the temp-file manager of one connection. HttpSession asks it
 * for a temp file per uploaded file part; after each reply the session clears it, deleting the
 * files (a handler that keeps an upload moves or copies it while it handles the request).
 */
public final class FactoryLambda {
    public final int variant;
    public final File directory;
    public final ArrayList<File> files = new ArrayList<>();

    public FactoryLambda(int variant) {
        this.variant = variant;
        this.directory = new File(System.getProperty("java.io.tmpdir"));
    }

    public File createTempFile() throws IOException {
        // The mkdirs result is not checked; createTempFile throws IOException if the folder is
        // still missing.
        if (!this.directory.exists()) {
            this.directory.mkdirs();
        }
        File file = File.createTempFile("upload-", ".tmp", this.directory);
        // The file is tracked so clear can delete it once the reply is sent.
        this.files.add(file);
        return file;
    }

    public void clear() {
        for (File file : this.files) {
            // A file a handler already moved no longer exists and is skipped; a failed delete is
            // only logged.
            if (file.exists() && !file.delete()) {
                ResponseFactory.LOGGER.warning("could not delete temp file " + file);
            }
        }
        // The list is emptied even after failed deletes, so those files are not tried again.
        this.files.clear();
    }
}
