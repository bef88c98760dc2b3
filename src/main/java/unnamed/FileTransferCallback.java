package unnamed;

import java.io.File;

/**
 * Told by the upload route about a file being received: its expected size when the upload starts,
 * its progress against the total, and its completion.
 */
public interface FileTransferCallback {
    /**
     * progress units are the caller's; no total is known here.
     */
    void onProgress(File file, long progress);

    /**
     * total is the expected size reported when the upload starts.
     */
    void onProgressTotal(File file, long progress, long total);

    void onComplete(File file);
}
