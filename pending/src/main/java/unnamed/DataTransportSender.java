/*
 * Sends crash reports through a DataTransport and tracks a 0 to 100 pressure level for a
 * single-thread executor whose bounded queue holds maxLevel tasks. sendReport wraps a report's
 * payload in a highest-priority event and hands the transport a ReportSendCallback. computeLevel
 * compares the queue's fill with its capacity and moves the level by whole intervals since the
 * last change.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DataTransportSender {
    public final long intervalMillis;
    public final double minLevel;
    public final double maxLevel;
    public long lastChangeTime;
    public int level;
    public final ThreadPoolExecutor executor;
    public final long createdAt;
    public final DataTransport transport;
    public final IntArrayHolder transportAdapter;
    public final ArrayBlockingQueue queue;
    public final int queueCapacity;

    // Raises the level while the queue is full and lowers it otherwise, one step per elapsed interval
    public final int computeLevel() {
        // The first call only starts the clock, so it sees zero steps and returns the current
        // level.
        if (this.lastChangeTime == 0L) {
            this.lastChangeTime = System.currentTimeMillis();
        }

        // Precondition: intervalMillis must be positive, since long division by zero throws.
        // Example: with a 60000 ms interval and 150000 ms since the last change, steps is 2, so a
        // full queue at level 5 goes to 7.
        int steps = (int) ((System.currentTimeMillis() - this.lastChangeTime) / this.intervalMillis);
        int size = this.queue.size();
        int newLevel;
        if (size == this.queueCapacity) {
            newLevel = Math.min(100, this.level + steps);
        } else {
            newLevel = Math.max(0, this.level - steps);
        }

        // The timestamp is reset only when the level changes, so time below one interval keeps
        // adding up across calls.
        if (this.level != newLevel) {
            this.level = newLevel;
            this.lastChangeTime = System.currentTimeMillis();
        }

        return newLevel;
    }

    public final void sendReport(final CrashReport report, final SendResultCallback callback) {
        String message = "Sending report through Google DataTransport: " + report.reportId;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, (Throwable) null);
        }

        long time = SystemClock.elapsedRealtime();
        // True only within the first 2000 ms of elapsed realtime after construction; the flag goes
        // to the callback.
        boolean shouldResend = time - this.createdAt < 2000L;
        EventPayload payload = report.payload;
        TransportEvent event = new TransportEvent(payload, Priority.HIGHEST);
        ReportSendCallback sendCallback = new ReportSendCallback(this, callback, shouldResend, report);
        this.transport.send(event, sendCallback);
    }

    public DataTransportSender(DataTransport transport, SenderConfig senderConfig, IntArrayHolder transportAdapter) {
        super();
        this.maxLevel = senderConfig.maxLevel;
        this.minLevel = senderConfig.minLevel;
        this.intervalMillis = senderConfig.intervalSeconds * 1000L;
        this.transport = transport;
        this.transportAdapter = transportAdapter;
        this.createdAt = SystemClock.elapsedRealtime();
        // The queue capacity is maxLevel truncated to int, and ArrayBlockingQueue rejects a
        // capacity below 1.
        int levelLimit = (int) this.maxLevel;
        this.queueCapacity = levelLimit;
        this.queue = new ArrayBlockingQueue(this.queueCapacity);
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.level = 0;
        this.lastChangeTime = 0L;
    }
}
