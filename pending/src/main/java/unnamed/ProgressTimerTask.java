/*
 * Timer task that posts a LogTask of kind 6 to the owning downloader's handler on each run, so
 * progress reporting runs on that handler's thread.
 */
package unnamed;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {

    public final FileDownloader owner;

    public ProgressTimerTask(FileDownloader downloader) {
        this.owner = downloader;
    }


    @Override
    public final void run() {
        owner.handler.post(new LogTask(6, this));
    }
}
