/*
 * Turns a prefetch request for an item index into a PrefetchTask and hands it to the attached
 * host's executor. If parent is unset, nothing is scheduled and a shared no-op handle is returned,
 * so the host must be attached first. A HandlerPrefetchExecutor queues the task with priority 1
 * when urgent and 0 otherwise. It is posted to its handler only while its posted flag is false,
 * and this method then sets that flag. Any other executor runs the task directly.
 */
package unnamed;

public final class PrefetchScheduler {

    public final Mapper listener;
    public final FormattedMessage cache;
    public int count;
    public int activeIndex;
    public int pendingIndex;
    public PrefetchHost parent;

    public PrefetchScheduler(Mapper mapper) {
        this.listener = mapper;
        // The same cache instance is shared by every task this scheduler creates.
        this.cache = new FormattedMessage(25);
        this.activeIndex = -1;
        this.pendingIndex = -1;
    }

    public final PrefetchHandle schedulePrefetch(int index, long constraints, boolean urgent, Mapper mapper) {
        PrefetchHost host = this.parent;
        if (host == null) {
            return NoOpPrefetchHandle.INSTANCE;
        }

        PrefetchTask task = new PrefetchTask(host, index, this.cache, mapper);
        task.constraints = new PackedConstraints(constraints);

        PrefetchExecutor executor = (PrefetchExecutor) host.executor;
        if (executor instanceof HandlerPrefetchExecutor) {
            HandlerPrefetchExecutor handlerExecutor = (HandlerPrefetchExecutor) executor;
            if (urgent) {
                handlerExecutor.queue.add(new PrefetchQueueEntry(1, task));
                // Checking the flag first means many queued tasks share a single pending handler
                // callback.
                if (!handlerExecutor.posted) {
                    handlerExecutor.posted = true;
                    handlerExecutor.handler.post(handlerExecutor);
                }
            } else {
                handlerExecutor.queue.add(new PrefetchQueueEntry(0, task));
                if (!handlerExecutor.posted) {
                    handlerExecutor.posted = true;
                    handlerExecutor.handler.post(handlerExecutor);
                }
            }
        } else {
            executor.execute(task);
        }
        IdleState.trace(index, "compose:lazy:schedule_prefetch:index");
        return task;
    }

}
