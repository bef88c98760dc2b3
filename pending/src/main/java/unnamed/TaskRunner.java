/*
 * Schedules tasks from queues onto a thread pool, while at most one coordinating thread sleeps
 * until the earliest delayed task is due. A queue moves between readyQueues (pending tasks, none
 * running) and busyQueues (one task running). nextTask picks a due task and moves its queue to
 * busy. runTask executes the task and calls finishTask, which reschedules it and returns the queue
 * to ready if work remains. scheduleQueue refreshes a queue's ready state and wakes the
 * coordinator or starts another worker. nextTask and scheduleQueue call wait or notify on the
 * runner, so callers must hold its lock; runTask takes the lock around finishTask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class TaskRunner {
    public static final TaskRunner INSTANCE;
    public static final Logger LOGGER;
    /**
     * True while one thread waits inside nextTask for the earliest delayed task. Other callers
     * then notify that thread instead of waiting too.
     */
    public boolean coordinating;
    /**
     * System.nanoTime value at which the coordinating thread expects to wake. nextTask compares
     * any newly found delay against it.
     */
    public long awaitingNanos;
    public final TaskBackend backend;
    /**
     * Counter for queue names, starting at 10000 and advanced under the runner's lock in newQueue.
     */
    public int nextQueueName;
    public final ArrayList busyQueues;
    /**
     * Queues with no running task and at least one future task. nextTask only examines the head
     * task of each.
     */
    public final ArrayList readyQueues;
    /**
     * Shared runnable submitted to the executor whenever another worker is needed.
     */
    public final TaskRunnable runnable;

    static {
        ThreadFactoryImpl threadFactory = new ThreadFactoryImpl(Exceptions.appendName(new StringBuilder(), Util.threadNamePrefix, " TaskRunner"), true);
        INSTANCE = new TaskRunner(new TaskBackend(threadFactory));
        Logger logger = Logger.getLogger(TaskRunner.class.getName());
        logger.getClass();
        LOGGER = logger;
    }

    public TaskRunner(TaskBackend taskBackend) {
        this.backend = taskBackend;
        this.nextQueueName = 10000;
        this.busyQueues = new ArrayList();
        this.readyQueues = new ArrayList();
        this.runnable = new TaskRunnable(7, this);
    }

    /**
     * Runs task on the calling thread, named after task.name while it runs, and restores the
     * thread's own name afterwards. A task that throws is finished with -1, so it is not
     * rescheduled, and the throwable is rethrown once the name is restored.
     */
    public static final void runTask(TaskRunner taskRunner, Task task) {
        byte[] emptyBytes = Util.EMPTY_BYTES;
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        currentThread.setName(task.name);
        long delayNanos;
        try {
            delayNanos = task.runOnce();
        } catch (Throwable th) {
            synchronized (taskRunner) {
                taskRunner.finishTask(task, -1L);
            }
            currentThread.setName(name);
            throw th;
        }
        synchronized (taskRunner) {
            taskRunner.finishTask(task, delayNanos);
        }
        currentThread.setName(name);
    }

    /**
     * Expects the runner's lock to be held. A task that is not its queue's activeTask only
     * triggers Logger2.check and changes nothing.
     */
    public final void finishTask(Task task, long delayNanos) {
        byte[] emptyBytes = Util.EMPTY_BYTES;
        TaskQueue queue = task.queue;
        queue.getClass();
        if (queue.activeTask != task) {
            Logger2.check("Check failed.");
            return;
        }
        boolean wasExecuting = queue.wasExecuting;
        queue.wasExecuting = false;
        queue.activeTask = null;
        this.busyQueues.remove(queue);
        // Rescheduling is skipped on a delay of -1 (the task threw), on a queue flagged
        // wasExecuting, or on a shut-down queue. Otherwise reportTaskEnd puts the task back with
        // delayNanos.
        if (delayNanos != -1 && !wasExecuting && !queue.shutdown) {
            queue.reportTaskEnd(task, delayNanos, true);
        }
        // The queue returns to readyQueues only if it still has future tasks.
        if (queue.futureTasks.isEmpty()) {
            return;
        }
        this.readyQueues.add(queue);
    }

    /**
     * Returns the next due task. It returns null when no queue is ready, or when another thread is
     * already coordinating and no task is due yet.
     */
    public final Task nextTask() {
        byte[] emptyBytes = Util.EMPTY_BYTES;
        ArrayList ready = this.readyQueues;
        while (true) {
            if (ready.isEmpty()) {
                return null;
            }
            long nanoTime = System.nanoTime();
            int size = ready.size();
            Task readyTask = null;
            long minDelayNanos = Long.MAX_VALUE;
            boolean multipleReady = false;
            for (int index = 0; index < size; index++) {
                // Index 0 is taken as each ready queue's earliest task. This expects ready queues
                // to be non-empty, as finishTask and scheduleQueue add only queues with future
                // tasks.
                Task task = (Task) ((TaskQueue) ready.get(index)).futureTasks.get(0);
                // The delay is clamped at 0. A task 5 ms overdue counts as due; a task due in 3 ms
                // contributes 3,000,000 ns toward minDelayNanos.
                long delayNanos = Math.max(0L, task.nextExecuteNanos - nanoTime);
                if (delayNanos > 0) {
                    minDelayNanos = Math.min(delayNanos, minDelayNanos);
                } else if (readyTask != null) {
                    multipleReady = true;
                    break;
                } else {
                    readyTask = task;
                }
            }
            ArrayList busy = this.busyQueues;
            if (readyTask != null) {
                byte[] emptyBytes2 = Util.EMPTY_BYTES;
                // The -1 marks the task as taken. It leaves futureTasks and its queue moves from
                // ready to busy, so no other worker picks the same queue until finishTask runs.
                readyTask.nextExecuteNanos = -1L;
                TaskQueue queue = readyTask.queue;
                queue.getClass();
                queue.futureTasks.remove(readyTask);
                ready.remove(queue);
                queue.activeTask = readyTask;
                busy.add(queue);
                // Starts another worker when more work is already due, or when ready queues remain
                // and no thread is coordinating the wait for them.
                if (multipleReady || (!this.coordinating && !ready.isEmpty())) {
                    TaskRunnable g = this.runnable;
                    g.getClass();
                    ((ThreadPoolExecutor) this.backend.executor).execute(g);
                }
                return readyTask;
            }
            // Another thread is already waiting. It is woken only if this delay ends before its
            // planned wake time: with 10 ms left on its wait, a new 4 ms delay triggers notify.
            if (this.coordinating) {
                if (minDelayNanos < this.awaitingNanos - nanoTime) {
                    notify();
                }
                return null;
            }
            // Otherwise this thread becomes the coordinator and sleeps until the earliest head
            // task is due, or until it is notified.
            this.coordinating = true;
            this.awaitingNanos = nanoTime + minDelayNanos;
            try {
                // wait takes milliseconds plus 0 to 999,999 extra nanoseconds, so 2,500,000 ns
                // becomes wait(2, 500000).
                long waitMillis = minDelayNanos / 1000000;
                Long.signum(waitMillis);
                if (waitMillis > 0 || minDelayNanos > 0) {
                    wait(waitMillis, (int) (minDelayNanos - (1000000 * waitMillis)));
                }
            } catch (InterruptedException unused) {
                // Interrupted while waiting: cancel all queued work.
                for (int index = busy.size() - 1; -1 < index; index--) {
                    ((TaskQueue) busy.get(index)).cleanUp();
                }
                // Ready queues are kept only if cleanUp leaves them with future tasks. Busy queues
                // stay listed for their running task's finishTask.
                for (int index = ready.size() - 1; -1 < index; index--) {
                    TaskQueue queue = (TaskQueue) ready.get(index);
                    queue.cleanUp();
                    if (queue.futureTasks.isEmpty()) {
                        ready.remove(index);
                    }
                }
            } finally {
                // Cleared in finally so that, after a wake-up, timeout or interrupt, the loop
                // rescans with a fresh nanoTime and may coordinate again.
                this.coordinating = false;
            }
        }
    }

    /**
     * A queue with a running task is left alone, because finishTask re-adds it. Otherwise its
     * membership in readyQueues follows whether futureTasks is empty, and the queue is never
     * listed twice.
     */
    public final void scheduleQueue(TaskQueue taskQueue) {
        TaskQueue queue = taskQueue;
        queue.getClass();
        byte[] emptyBytes = Util.EMPTY_BYTES;
        if (queue.activeTask == null) {
            boolean isEmpty = queue.futureTasks.isEmpty();
            ArrayList ready = this.readyQueues;
            if (isEmpty) {
                ready.remove(queue);
            } else {
                ready.getClass();
                if (!ready.contains(queue)) {
                    ready.add(queue);
                }
            }
        }
        // A waiting coordinator is woken to rescan. With no coordinator, a new worker is started
        // instead.
        if (this.coordinating) {
            notify();
            return;
        }
        TaskRunnable g = this.runnable;
        g.getClass();
        ((ThreadPoolExecutor) this.backend.executor).execute(g);
    }

    public final TaskQueue newQueue() {
        int i;
        // Only the counter is locked, so each queue gets a distinct number: the first 10000, the
        // next 10001.
        synchronized (this) {
            i = this.nextQueueName;
            this.nextQueueName = i + 1;
        }
        return new TaskQueue(this, ServiceStarterCompat.nameFor(i, "Q"));
    }
}
