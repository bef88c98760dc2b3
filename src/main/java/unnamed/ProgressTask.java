package unnamed;

import java.io.File;

/**
 * Hands an upload's progress to the received-files hook of the manager (posted on the main thread).
 */
public final class ProgressTask implements Runnable {
    public final LocalHttpServerManager manager;
    public final File file;
    public final long progress;
    public final long total;

    public ProgressTask(LocalHttpServerManager manager, File file, long progress, long total) {
        this.manager = manager;
        this.file = file;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        // The hook is read when the task runs, not when it was posted. If the list has detached by
        // then, this progress update is dropped.
        ReceivedCallback callback = this.manager.appFolderHolder;
        if (callback != null) {
            callback.onProgress(this.file, this.progress, this.total);
        }
    }
}
