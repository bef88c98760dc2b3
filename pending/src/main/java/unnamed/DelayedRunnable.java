/*
 * Runs one of two deferred jobs, chosen by kind, on the object passed in as context. Kind 0 treats
 * it as an engagement timer: it makes sure the session is started, records engagement at the
 * current elapsed-realtime clock, then updates the session tracker's last-active time. Any other
 * kind treats it as an upload task: it prepares the task, logs, and starts the upload.
 */
package unnamed;

import android.os.SystemClock;

public final class DelayedRunnable extends DelayedTaskScheduler {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object context, AppContext executor, int kind) {
        super(executor);
        this.kind = kind;
        this.target = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                EngagementTimer timer = (EngagementTimer) target;
                SessionState state = (SessionState) timer.session;
                state.ensureStarted();
                AnalyticsHost host = (AnalyticsHost) state.host;
                AdaptiveClock clock = host.lifecycle;
                clock.getClass();
                timer.recordEngagement(false, false, SystemClock.elapsedRealtime());
                Tracker tracker = host.getSessionTracker();
                clock = host.lifecycle;
                clock.getClass();
                tracker.updateLastActive(SystemClock.elapsedRealtime());
                break;
            }
            default: {
                UploadTask task = (UploadTask) target;
                task.prepare();
                task.getState().log.info("Starting upload from DelayedRunnable");
                task.uploader.startUpload();
                break;
            }
        }
    }
}
