/*
 * Models a read-only snapshot with an id and invalid set, a read observer and a parent it keeps
 * retained until apply. Writes are refused by checkWritable, and retain and release on this class
 * always throw, so nesting goes through the parent instead.
 */
package unnamed;

public final class ReadonlySnapshot extends Snapshot {
    public final Mapper readObserver;
    public final Snapshot parent;

    /**
     * 构造器
     */
    public ReadonlySnapshot(long snapshotId, SnapshotIdSet invalid, Mapper<Object, Unit> readObserver, Snapshot parent) {
        super(snapshotId, invalid);
        this.readObserver = readObserver;
        this.parent = parent;
        parent.retain();
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Mapper<Object, Unit> getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final Mapper<Object, Unit> getWriteObserver() {
        return null;
    }

    @Override
    public final void retain() {
        DividerHelper.unsupported();
        throw null;
    }

    @Override
    public final void release() {
        DividerHelper.unsupported();
        throw null;
    }

    @Override
    public final void notifyReads() {

    }

    // 立即抛出非法状态异常
    @Override
    public final void checkWritable(StateRecord r) {
        SnapshotWriteObserver observer = ServiceHost.defaultWriteObserver;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final void apply() {
        Snapshot parent = this.parent;
        // The disposed flag makes a second apply do nothing, so the parent is released once.
        if (!this.disposed)
        {
            if (this.id != parent.getId()) this.checkConflicts();
            parent.release();
            this.disposed = true;
            synchronized(ServiceHost.lock)
            {
                this.removeLocked();
            }
        }
    }

    /**
     * 创建一个嵌套的只读快照，合并新旧读取观察者
     */
    @Override
    public final Snapshot takeNestedSnapshot(Mapper readObserver) {
        final long currentId = id;
        final SnapshotIdSet invalid = this.invalid;
        final Mapper observers = ServiceHost.mergeReadObservers(readObserver, this.readObserver, true);

        // Passing the parent, not this, makes the new snapshot retain the parent, since this
        // class's retain throws; each nested snapshot therefore holds its own retain on the
        // parent, with the same id and invalid set.
        return new ReadonlySnapshot(currentId, invalid, observers, parent);
    }
}
