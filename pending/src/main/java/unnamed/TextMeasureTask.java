package unnamed;

import android.os.Trace;

/**
 * Kind 0 of FolderZipTask as the first commit had it (a Compose background text measurement that
 * nothing constructs), kept here apart from the zip jobs; it needs the Compose snapshot and text
 * classes to compile.
 */
public final class TextMeasureTask implements Runnable {
    /**
     * The fields are untyped; run() casts each back to the type the kind 0 constructor stored, so
     * a field of another type fails there with ClassCastException.
     */
    public final Object source;
    public final Object items;
    public final Object dtoMap;
    public final Object listener;
    public final String key;
    public final int kind;

    /**
     * Sets kind 0; run() casts items to LayoutDirection, dtoMap to Dispatcher and listener to
     * ResultHolder.
     */
    public TextMeasureTask(TextInput source, LayoutDirection layoutDirection, String key, Dispatcher dispatcher, ResultHolder resultHolder) {
        kind = 0;
        this.source = source;
        this.items = layoutDirection;
        this.key = key;
        this.dtoMap = dispatcher;
        this.listener = resultHolder;
    }

    @Override
    public final void run() {
        // Any kind other than 0 returns without doing anything.
        if (kind == 0) {
            TextInput textInput = (TextInput) this.source;
            LayoutDirection layoutDirection = (LayoutDirection) this.items;
            String key = this.key;
            Dispatcher dispatcher = (Dispatcher) this.dtoMap;
            ResultHolder resultHolder = (ResultHolder) this.listener;
            // The outer finally ends this trace section on every path, including the throw for a
            // read-only snapshot.
            Trace.beginSection("BackgroundTextMeasurement");
            try {
                Snapshot current = ServiceHost.current();
                MutableSnapshot mutableSnapshotTakeSnapshot = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
                // A read-only or missing current snapshot cannot host the measurement, so the task
                // fails rather than measuring outside a snapshot.
                if (mutableSnapshotTakeSnapshot == null || (mutableSnapshotTakeSnapshot = mutableSnapshotTakeSnapshot.makeMutable(null, null)) == null) {
                    throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                }
                try {
                    // current2 is what the finally below restores once measuring ends, whether or
                    // not it throws.
                    Snapshot current2 = mutableSnapshotTakeSnapshot.enter();
                    try {
                        TextInput input = ResultUtil.measureFor(textInput, layoutDirection);
                        // The measurer gets two empty lists and reports to resultHolder; start and
                        // finish both run on this thread, inside the entered snapshot.
                        TextMeasurer textMeasurer = new TextMeasurer(key, input, EmptyList.INSTANCE, EmptyList.INSTANCE, resultHolder, dispatcher);
                        textMeasurer.start();
                        textMeasurer.finish();
                    } finally {
                        // Restores the previous snapshot even if measuring throws, so the thread
                        // does not stay inside the mutable one.
                        Snapshot.restore(current2);
                    }
                } catch (Throwable th) {
                    // A failed measurement is discarded without applying the snapshot.
                    mutableSnapshotTakeSnapshot.dispose();
                    throw th;
                }
                // Changes made while measuring become visible only here, after the measurement
                // finished without error.
                mutableSnapshotTakeSnapshot.pending().apply();
                // Disposing after apply releases the snapshot on success too, as the catch above
                // does on failure.
                mutableSnapshotTakeSnapshot.dispose();
            } finally {
                Trace.endSection();
            }
            return;
        }
    }
}
