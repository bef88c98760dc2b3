package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for RxJava's {@code ObservableObserveOn} observer: values, the error and the
 * completion from upstream are queued and handed to the downstream observer on the worker, in
 * order, with the error or completion after the queued values.
 */
public final class ScheduledObserver extends AtomicInteger implements EventObserver, DisposeHandle, Runnable {
    public final EventObserver downstream;
    public final SchedulerWorker worker;
    public final int bufferSize;
    final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
    DisposeHandle upstream;
    volatile boolean done;
    volatile boolean disposed;
    Throwable error;

    public ScheduledObserver(EventObserver downstream, SchedulerWorker worker, int bufferSize) {
        this.downstream = downstream;
        this.worker = worker;
        this.bufferSize = bufferSize;
    }

    @Override
    public void onSubscribe(DisposeHandle handle) {
        this.upstream = handle;
        this.downstream.onSubscribe(this);
    }

    @Override
    public void onNext(Object value) {
        if (this.done) {
            return;
        }
        this.queue.offer(value);
        schedule();
    }

    @Override
    public void onError(Throwable error) {
        if (this.done) {
            ErrorPlugins.onError(error);
            return;
        }
        this.error = error;
        this.done = true;
        schedule();
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        schedule();
    }

    void schedule() {
        if (getAndIncrement() == 0) {
            this.worker.schedule(this);
        }
    }

    /** Drains the queue on the worker's thread. */
    @Override
    public void run() {
        int missed = 1;
        while (true) {
            while (true) {
                if (this.disposed) {
                    this.queue.clear();
                    return;
                }
                boolean finished = this.done;
                Object value = this.queue.poll();
                if (value == null) {
                    if (finished) {
                        this.disposed = true;
                        Throwable failure = this.error;
                        if (failure != null) {
                            this.downstream.onError(failure);
                        } else {
                            this.downstream.onComplete();
                        }
                        this.worker.dispose();
                        return;
                    }
                    break;
                }
                this.downstream.onNext(value);
            }
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            if (this.upstream != null) {
                this.upstream.dispose();
            }
            this.worker.dispose();
            if (getAndIncrement() == 0) {
                this.queue.clear();
            }
        }
    }
}
