// Stands in for OkHttp's internal okhttp3.internal.cache.DiskLruCache under the name the decompiled
// code gives it: the state its cleanup job reads and writes (initialized, closed, the failure flags,
// the redundant-operation count, the journal writer) and the two steps it runs (trimToSize,
// rebuildJournal). Entries are kept as key -> size in access order, the journal as one line a key.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSink;
import okio.Okio;

public final class ServerRestartTaskHolder {
    public final File journalFile;
    public final long maxSize;
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);
    public long size;
    public boolean initialized;
    public boolean closed;
    public boolean trimFailed;
    public boolean rebuildFailed;
    public int redundantOpCount;
    public BufferedSink journalWriter;

    public ServerRestartTaskHolder(File journalFile, long maxSize) {
        this.journalFile = journalFile;
        this.maxSize = maxSize;
    }

    /** Drops the least recently used entries until the total size fits maxSize. */
    public synchronized void trimToSize() throws IOException {
        Iterator<Map.Entry<String, Long>> iterator = this.entries.entrySet().iterator();
        while (this.size > this.maxSize && iterator.hasNext()) {
            Map.Entry<String, Long> eldest = iterator.next();
            iterator.remove();
            this.size -= eldest.getValue();
            this.redundantOpCount++;
            if (this.journalWriter != null) {
                this.journalWriter.writeUtf8("REMOVE " + eldest.getKey() + "\n");
            }
        }
        this.trimFailed = false;
    }

    /** Writes a fresh journal holding only the live entries and makes it the one written to. */
    public synchronized void rebuildJournal() throws IOException {
        if (this.journalWriter != null) {
            this.journalWriter.close();
        }
        File tmp = new File(this.journalFile.getPath() + ".tmp");
        try (BufferedSink sink = Okio.buffer(Okio.sink(tmp))) {
            for (Map.Entry<String, Long> entry : this.entries.entrySet()) {
                sink.writeUtf8("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        }
        if (this.journalFile.exists() && !this.journalFile.delete()) {
            throw new IOException("failed to delete " + this.journalFile);
        }
        if (!tmp.renameTo(this.journalFile)) {
            throw new IOException("failed to rename " + tmp);
        }
        this.journalWriter = Okio.buffer(Okio.appendingSink(this.journalFile));
        this.redundantOpCount = 0;
        this.rebuildFailed = false;
    }
}
