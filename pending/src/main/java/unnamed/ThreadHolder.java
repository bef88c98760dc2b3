package unnamed;

/**
 * Node holding a waiting thread and a link to the next node; TOMBSTONE is a shared marker.
 */
public final class ThreadHolder {
    public static final ThreadHolder TOMBSTONE = new ThreadHolder(0);
    public volatile Thread owner;
    public volatile ThreadHolder next;

    /**
     * Records the thread that built the node as its owner.
     */
    public ThreadHolder() {
        FutureSync.HELPER.putThread(this, Thread.currentThread());
    }

    // Builds the shared marker instance without recording a thread.
    public ThreadHolder(int i) {
    }
}
