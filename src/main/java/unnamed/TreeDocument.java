package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;

/**
 * A document in a tree that the user granted through the storage access framework (how the app
 * writes to an external SD card).
 */
public final class TreeDocument {
    public final Context context;
    public final Uri treeUri;
    public final Uri uri;

    private TreeDocument(Context context, Uri treeUri, Uri uri) {
        this.context = context;
        this.treeUri = treeUri;
        this.uri = uri;
    }

    public static TreeDocument fromTreeUri(Context context, Uri treeUri) {
        // The tree's document id is the root the user granted; it is built into a document URI
        // under that grant.
        String rootId = DocumentsContract.getTreeDocumentId(treeUri);
        return new TreeDocument(context, treeUri, DocumentsContract.buildDocumentUriUsingTree(treeUri, rootId));
    }

    public boolean canWrite() {
        // Writing needs both the write grant and a readable name; a tree whose document can no
        // longer be queried fails here.
        return context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED
                && getName() != null;
    }

    /** Display name of the document, or null when it can't be read. */
    public String getName() {
        Cursor cursor = null;
        // Any query error gives null, so callers see "not readable" rather than an exception.
        try {
            cursor = context.getContentResolver().query(uri, new String[]{DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** The document for file, which lies on this tree's volume; null when it does not exist. */
    public TreeDocument find(File file) {
        String rootId = DocumentsContract.getTreeDocumentId(treeUri);
        // Takes the volume prefix including the colon: "ABCD-1234:Music" gives "ABCD-1234:". An id
        // without a colon gives "" (indexOf -1 + 1 = 0).
        String volume = rootId.substring(0, rootId.indexOf(':') + 1);
        File root = FileUtils.getStorageRoot(file.getAbsolutePath());
        if (root == null) {
            return null;
        }
        // Root /storage/ABCD-1234 and file /storage/ABCD-1234/DCIM/a.jpg give "DCIM/a.jpg", so the
        // document id is "ABCD-1234:DCIM/a.jpg".
        String relative = file.getAbsolutePath().substring(root.getAbsolutePath().length());
        if (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        TreeDocument document = new TreeDocument(context, treeUri, DocumentsContract.buildDocumentUriUsingTree(treeUri, volume + relative));
        // Existence is tested by reading the name.
        return document.getName() == null ? null : document;
    }
}
