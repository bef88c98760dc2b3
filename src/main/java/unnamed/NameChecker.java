package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Tells whether a name is already used in a folder on the phone, for the upload name checks
 * (kind is the check's caller id; every caller asks the file system).
 */
public final class NameChecker {
    public final int kind;
    public final Context context;

    public NameChecker(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    public boolean isTaken(File file) {
        // exists() is true for folders too, so a folder's name also counts as taken.
        return file.exists();
    }
}
