/*
 * Stands in for the phone's external storage documents provider (authority
 * com.android.externalstorage.documents), through which the app writes to a granted SD card tree;
 * Robolectric lacks it. The host (StartApp) installs it as the phone has it. A document id is
 * "<volume id>:<path inside the volume>", the file at that path under the folder of the storage
 * volume with that id. It answers what the app's calls reach: a document's display name (no row
 * when the file is missing), whether a document lies inside a granted tree, and deleting a document
 * deletes its file or folder on disk. Roots, folder listings and opening a document are not used.
 */
package unnamed;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsProvider;

import java.io.File;
import java.io.FileNotFoundException;

public class FakeExternalStorageDocuments extends DocumentsProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The file of a document: the path after the colon, in the folder of the volume named before it. */
    private File file(String documentId) throws FileNotFoundException {
        int colon = documentId.indexOf(':');
        for (StorageVolume volume : getContext().getSystemService(StorageManager.class).getStorageVolumes()) {
            // Only a volume's UUID matches, unlike the phone's provider, which also takes
            // "primary" for the primary volume (UUID null); such ids throw here.
            if (colon > 0 && documentId.substring(0, colon).equals(volume.getUuid()) && volume.getDirectory() != null) {
                return new File(volume.getDirectory(), documentId.substring(colon + 1));
            }
        }
        throw new FileNotFoundException("No volume for " + documentId);
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        File file = file(documentId);
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{Document.COLUMN_DISPLAY_NAME});
        if (file.exists()) {
            cursor.newRow().add(Document.COLUMN_DISPLAY_NAME, file.getName());
        }
        return cursor;
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        try {
            return file(documentId).getPath().startsWith(file(parentDocumentId).getPath() + "/");
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    @Override
    public void deleteDocument(String documentId) throws FileNotFoundException {
        File file = file(documentId);
        if (!file.exists()) {
            throw new FileNotFoundException("Missing " + documentId);
        }
        if (!kotlin.io.FilesKt.deleteRecursively(file)) {
            throw new IllegalStateException("Failed to delete " + file);
        }
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        throw new UnsupportedOperationException("Roots are not used by the app");
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
        throw new UnsupportedOperationException("Folder listings are not used by the app");
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) {
        throw new UnsupportedOperationException("Opening documents is not used by the app");
    }
}
