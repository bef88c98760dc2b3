package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;

/** Content uris for the app's files, through the FileProvider declared in the manifest. */
public final class FileUriUtils {
    private FileUriUtils() {
    }

    /** The provider's authority: the package name plus ".fileprovider". */
    public static String authority(Context context) {
        // Has to match the provider's authority in the manifest, or getUriForFile throws.
        return context.getPackageName() + ".fileprovider";
    }

    public static Uri getUriForFile(Context context, File file) {
        // Throws IllegalArgumentException for a file outside the provider's configured paths.
        return FileProvider.getUriForFile(context, authority(context), file);
    }

    /** The display name of a content uri, or its last path segment when the provider has none. */
    public static String getName(Context context, Uri uri) {
        // try-with-resources closes the cursor and skips close when the query returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        }
        // Null for a uri with no path segments.
        return uri.getLastPathSegment();
    }

    /** The size in bytes of a content uri, or -1 when the provider doesn't say. */
    public static long getSize(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        }
        // -1 means unknown, not a length; it must not be added to totals.
        return -1L;
    }
}
