package unnamed;

import java.util.ArrayList;

/**
 * Stands in for androidx.compose.runtime.MutableState (a snapshot state object): reading it while
 * composing records the reading group; writing a different value invalidates those groups, which
 * schedules a recomposition on the main looper.
 */
public final class MutableValue<T> {
    private volatile T value;
    private final ArrayList<Composer.Group> readers = new ArrayList<>();

    public MutableValue(T value) {
        this.value = value;
    }

    public T getValue() {
        Composer composer = Composer.current();
        if (composer != null) {
            composer.recordRead(this);
        }
        return this.value;
    }

    public void setValue(T value) {
        if (FlowUtils.areEqual(this.value, value)) {
            return;
        }
        this.value = value;
        ArrayList<Composer.Group> invalidated;
        synchronized (this.readers) {
            invalidated = new ArrayList<>(this.readers);
            this.readers.clear();
        }
        // Readers are invalidated at once; Compose waits until the snapshot is applied.
        for (Composer.Group group : invalidated) {
            group.owner.invalidate(group);
        }
    }

    void addReader(Composer.Group group) {
        synchronized (this.readers) {
            if (!this.readers.contains(group)) {
                this.readers.add(group);
            }
        }
    }
}
