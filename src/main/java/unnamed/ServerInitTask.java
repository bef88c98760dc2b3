package unnamed;

import java.io.File;

/**
 * Prepares what the server's routes write into, off the main thread, once per process: the app
 * folder and its MessageReceivedFiles folder.
 */
public final class ServerInitTask implements Runnable {
    public final LocalHttpServerManager manager;

    public ServerInitTask(LocalHttpServerManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        File appFolder = CoroutineUtils.getAppFolder();
        File messageFolder = new File(appFolder, "MessageReceivedFiles");
        // isDirectory comes first because mkdirs answers false for a folder that already exists. A
        // failure is only logged and nothing is thrown.
        if (!messageFolder.isDirectory() && !messageFolder.mkdirs()) {
            AppLog.error("ServerInitTask", "cannot create " + messageFolder.getAbsolutePath());
        }
    }
}
