package unnamed;

import java.io.File;

/**
 * The received-files list's hook on LocalHttpServerManager (appFolderHolder): a file announced with
 * its expected size, its progress, and its delivery once complete.
 */
public interface ReceivedCallback {
    /**
     * expectSize is the size the transfer announced before the bytes arrive.
     */
    void onReceived(File file, long expectSize);

    void onProgress(File file, long progress, long total);

    void deliver(File file);
}
