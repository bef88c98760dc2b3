package unnamed;

/**
 * Stands in for RxJava's {@code Scheduler.Worker}: runs scheduled tasks one after another on its
 * scheduler's thread until disposed.
 */
public abstract class SchedulerWorker implements DisposeHandle {
    public abstract DisposeHandle schedule(Runnable task);

    public abstract boolean isDisposed();
}
