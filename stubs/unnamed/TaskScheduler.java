package unnamed;

/**
 * Stands in for RxJava's {@code Scheduler}: makes workers that run tasks on its threads.
 */
public abstract class TaskScheduler {
    public abstract SchedulerWorker createWorker();
}
