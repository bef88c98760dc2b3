/*
 * A snapshot that allows reads only: any write throws, it always reports itself valid and it has
 * no parent. Its lifetime is reference counted. The count starts at one, increment raises it, and
 * the decrement that brings it to zero closes the snapshot. dispose drops the snapshot's own
 * reference once, then releases it under the global snapshot lock.
 */
package unnamed;

public final class ReadOnlySnapshot extends Snapshot {
    public final Mapper readObserver;
    /**
     * Starts at 1 for the snapshot's own reference.
     */
    public int nestedRefCount;

    @Override
    public final Mapper getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final Mapper getParent() {
        return null;
    }

    @Override
    public final void increment() {
        this.nestedRefCount++;
    }

    @Override
    public final void decrement() {
        int i = this.nestedRefCount - 1;
        this.nestedRefCount = i;
        if (i == 0) {
            close();
        }
    }

    @Override
    public final void writeRecord(StateRecord record) {
        SnapshotHolder holder = SnapshotKt.holder;
        // Always throws, whatever record is passed.
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        // The disposed guard above makes sure the snapshot's own reference is dropped only once.
        decrement();
        this.disposed = true;
        synchronized (SnapshotKt.lock) {
            releaseLocked();
        }
    }

    @Override
    public final Snapshot takeNestedSnapshot(Mapper readObserver) {
        SnapshotKt.checkOpen(this);
        // The nested snapshot shares this snapshot's id and invalid set; its read observer merges
        // the given observer with this one's.
        return new NestedReadOnlySnapshot(this.id, this.invalid, SnapshotKt.mergeObservers(readObserver, this.readObserver, true), this);
    }

    @Override
    public final void onRelease() {
    }

    public ReadOnlySnapshot(long id, SnapshotIdSet invalid, Mapper readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.nestedRefCount = 1;
    }
}
